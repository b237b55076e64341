/*
 * Click listener tied to one EnterOtpPasswordFragment. On each click it launches a coroutine in
 * the fragment's scope with an empty context and default start, running an OtpPasswordViewTracker
 * built from the fragment.
 */
package app.auth.otp2;

import android.view.View;

import com.miroro.glass.auth.ui.signIn.EnterOtpPasswordFragment;

import kotlin.reflect.KProperty;

public final class EnterOtpFragmentLaunchOnClick implements View.OnClickListener {
    public final EnterOtpPasswordFragment fragment;

    public EnterOtpFragmentLaunchOnClick(EnterOtpPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        KProperty<Object>[] properties = EnterOtpPasswordFragment.bindingDelegates;
        EnterOtpPasswordFragment fragment = this.fragment;
        // onClick returns right after launching, and the launched work belongs to the fragment's
        // scope rather than to the click.
        kotlinx.coroutines.BuildersKt.launch(fragment.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OtpPasswordViewTracker(fragment, null));
    }
}
