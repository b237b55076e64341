package app.auth.otp2;

import android.view.View;

import com.miroro.glass.auth.ui.AuthBaseFragment;
import com.miroro.glass.auth.ui.signIn.EnterOtpCodeFragment;

import kotlin.reflect.KProperty;

import app.styledtext.StringsHelper;

import validation.input.TextInputLayoutValidator;

/**
 * Validates the entered code and submits it, or shows an error.
 */
public final class EnterOtpCodeSubmitListener implements View.OnClickListener {
    public final EnterOtpCodeFragment fragment;

    public EnterOtpCodeSubmitListener(EnterOtpCodeFragment enterOtpCodeFragment) {
        this.fragment = enterOtpCodeFragment;
    }

    @Override
    public final void onClick(View view) {
        KProperty<Object>[] kPropertyArr = EnterOtpCodeFragment.propertyDelegates;
        EnterOtpCodeFragment fragment = this.fragment;
        // Clears the earlier error before validating again.
        fragment.getBinding().otpField.setError(null);
        AuthBaseFragment.hideKeyboard(fragment);
        if (fragment.usesCodeInput()) {
            String code = fragment.getBinding().codeInput.getInput$feature_auth_release();
            if (fragment.getBinding().codeInput.isComplete()) {
                // Submission happens only when every code cell is filled.
                fragment.submitOtp(code);
            } else {
                String message;
                // An empty entry and a partial entry each get their own message.
                if (code.length() == 0) {
                    message = StringsHelper.getString(2131951728);
                } else {
                    message = StringsHelper.getString(2131951734);
                }
                // Incomplete input is reported as a page message, whereas the text field path uses
                // a field error.
                AuthBaseFragment.showErrorMessage(fragment, message, null, 6);
                AuthBaseFragment.trackError(fragment, message, "authError");
            }
        } else if (((TextInputLayoutValidator) fragment.validator.getValue()).isValid(fragment.getBinding().otpField)) {
            fragment.submitOtp(AuthBaseFragment.textOf(fragment.getBinding().otpField));
        } else {
            String message = StringsHelper.getString(2131951727);
            fragment.getBinding().otpField.setError(message);
            AuthBaseFragment.trackError(fragment, message, "authError");
        }
    }
}
