/*
 * Click listener bound to an EnterOtpPasswordFragment. Each click ignores the clicked view and
 * calls that fragment's sendOtp, so all behaviour of the request is defined by the fragment.
 */
package app.auth.otp2;

import android.view.View;

import com.miroro.glass.auth.ui.signIn.EnterOtpPasswordFragment;

import kotlin.reflect.KProperty;

public final class EnterOtpFragmentOnClick implements View.OnClickListener {
    public final EnterOtpPasswordFragment fragment;

    public EnterOtpFragmentOnClick(EnterOtpPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        KProperty<Object>[] properties = EnterOtpPasswordFragment.bindingDelegates;
        fragment.sendOtp();
    }
}
