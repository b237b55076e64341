/*
 * Click handler for the enter-code screen: each tap asks the fragment given at construction to
 * resend the code. The clicked view is ignored.
 */
package forgotpassword;

import android.view.View;

import com.miroro.glass.auth.ui.fyp.ForgotEnterCodeFragment;

import kotlin.reflect.KProperty;

public final class EnterCodeClickListener implements View.OnClickListener {
    public final ForgotEnterCodeFragment fragment;

    public EnterCodeClickListener(ForgotEnterCodeFragment forgotEnterCodeFragment) {
        this.fragment = forgotEnterCodeFragment;
    }

    @Override
    public final void onClick(View view) {
        KProperty<Object>[] properties = ForgotEnterCodeFragment.propertyDelegates;
        this.fragment.resendCode();
    }
}
