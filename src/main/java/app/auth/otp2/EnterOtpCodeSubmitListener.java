/*
 * Handles the submit click on the code-entry screen. It clears any earlier field error and hides
 * the keyboard, then checks input from whichever control the fragment uses: the passcode view or
 * the text code field. Valid input goes to submitOtp. Invalid input is shown to the user and
 * tracked through trackFlowEvent with the type authError.
 */
package app.auth.otp2;

import android.view.View;

import com.miroro.android.seller.R;
import com.miroro.glass.auth.ui.AuthBaseFragment;
import com.miroro.glass.auth.ui.signIn.EnterOtpCodeFragment;

import kotlin.reflect.KProperty;

import auth.ui.handlers.EmailFormatter;
import living.design.widget.Alert;

import app.styledtext.StringsHelper;


public final class EnterOtpCodeSubmitListener implements View.OnClickListener {
    public final EnterOtpCodeFragment fragment;

    public EnterOtpCodeSubmitListener(EnterOtpCodeFragment enterOtpCodeFragment) {
        this.fragment = enterOtpCodeFragment;
    }

    @Override
    public final void onClick(View view) {
        KProperty<Object>[] kPropertyArr = EnterOtpCodeFragment.propertyDelegates;
        EnterOtpCodeFragment fragment = this.fragment;
        // Clearing the error first means a stale error does not stay on the field after a valid
        // resubmit.
        fragment.getBinding().codeField.setError(null);
        fragment.hideKeyboard();
        if (fragment.usesCodeInput()) {
            String code = fragment.getBinding().passcodeView.getInput$feature_auth_release();
            // A code that is present but incomplete is still rejected; only a complete passcode is
            // submitted.
            if (fragment.getBinding().passcodeView.isComplete()) {
                fragment.submitOtp(code);
            } else {
                String message;
                // An empty passcode gets one message and a partly typed one gets another; for
                // example, no digits entered versus some digits entered.
                if (code.length() == 0) {
                    message = StringsHelper.getString(R.string.enter_otp_code_submit_message_2);
                } else {
                    message = StringsHelper.getString(R.string.enter_otp_code_submit_message_3);
                }
                fragment.showAlert(message, Alert.AlertType.ALERT_ERROR);
                fragment.trackFlowEvent(message, "authError");
            }
        } else if (fragment.getValidator().getValue().validate(fragment.getBinding().codeField)) {
            fragment.submitOtp(EmailFormatter.format(fragment.getBinding().codeField));
        } else {
            // On the text-field path the error is set on the field itself, while the passcode path
            // shows an alert instead.
            String message = StringsHelper.getString(R.string.enter_otp_code_submit_message);
            fragment.getBinding().codeField.setError(message);
            fragment.trackFlowEvent(message, "authError");
        }
    }
}
