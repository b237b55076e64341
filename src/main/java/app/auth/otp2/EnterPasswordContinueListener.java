/*
 * Forwards each click to the bound EnterPasswordFragment's submitPassword, so all submission logic
 * lives in that fragment. The clicked view is not used.
 */
package app.auth.otp2;

import android.view.View;

import com.miroro.glass.auth.ui.signIn.EnterPasswordFragment;

import kotlin.reflect.KProperty;

public final class EnterPasswordContinueListener implements View.OnClickListener {
    public final EnterPasswordFragment fragment;

    public EnterPasswordContinueListener(EnterPasswordFragment enterPasswordFragment) {
        this.fragment = enterPasswordFragment;
    }

    @Override
    public final void onClick(View view) {
        KProperty<Object>[] kPropertyArr = EnterPasswordFragment.bindingDelegates;
        this.fragment.submitPassword();
    }
}
