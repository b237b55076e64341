/*
 * Submits the OTP typed on the validation screen after hiding the keyboard. The authenticated path
 * reads the passcode view and submits only from runIfPasscodeValid's callback. The other path
 * checks the text field with the passcode validator. It then either submits the field text or sets
 * a required-field error and moves focus to that field.
 */
package auth.otp.nav;

import android.view.View;

import app.styledtext.StringsHelper;

import com.miroro.android.seller.R;
import com.miroro.glass.auth.ui.AuthBaseFragment;
import com.miroro.glass.auth.ui.pin.otpauth.ValidateZalneNixFragment;

import kotlin.Unit;
import kotlin.reflect.KProperty;

import validation.input.TextInputLayoutValidator;

public final class ValidateEmailOtpSubmitClickListener implements View.OnClickListener {

    public final ValidateZalneNixFragment fragment;

    public ValidateEmailOtpSubmitClickListener(ValidateZalneNixFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) {
        KProperty<Object>[] properties = ValidateZalneNixFragment.bindingProperties;
        ValidateZalneNixFragment t = fragment;
        t.hideKeyboard();

        // Authenticated users enter the code in passcodeView; others use the passcode text field.
        if (t.isAuthenticated()) {
            String code = t.getBinding().passcodeView.getInput$feature_auth_release();
            // The lambda returns Unit.INSTANCE because it implements a Kotlin function type from
            // Java.
            t.runIfPasscodeValid(code, validCode -> {
                t.submitCode(validCode);
                return Unit.INSTANCE;
            });
        } else {
            // The text is read before validation, so on success the same string that was checked
            // is submitted.
            String code = AuthBaseFragment.Companion.getFieldText(t.getBinding().passcodeField);
            TextInputLayoutValidator validator = t.getPasscodeConfig();
            if (validator.validate(t.getBinding().passcodeField)) {
                t.submitCode(code);
            } else {
                // One message is shown for every validation failure, whichever rule failed.
                int strRes = R.string.validate_email_otp_submit_click_required_error;
                String errorText = StringsHelper.getString(strRes);
                t.getBinding().passcodeField.setError(errorText);
                AuthBaseFragment.Companion.focusFieldWithError(t.getBinding().passcodeField);
            }
        }
    }
}
