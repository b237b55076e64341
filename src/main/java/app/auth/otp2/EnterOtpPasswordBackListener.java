/*
 * Forwards each click to the bound EnterOtpPasswordFragment, switching that screen to its email
 * option. The listener keeps no state and ignores which view was clicked.
 */
package app.auth.otp2;

import android.view.View;

import com.miroro.glass.auth.ui.signIn.EnterOtpPasswordFragment;

import kotlin.reflect.KProperty;

public final class EnterOtpPasswordBackListener implements View.OnClickListener {
    public final EnterOtpPasswordFragment fragment;

    public EnterOtpPasswordBackListener(EnterOtpPasswordFragment enterOtpPasswordFragment) {
        this.fragment = enterOtpPasswordFragment;
    }

    @Override
    public final void onClick(View view) {
        KProperty<Object>[] properties = EnterOtpPasswordFragment.bindingDelegates;
        this.fragment.showEmailOption();
    }
}
