package auth.otp.nav;

import android.view.View;

import app.styledtext.StringsHelper;

import com.miroro.glass.auth.ui.AuthBaseFragment;
import com.miroro.glass.auth.ui.pin.otpauth.ValidateZalneNixFragment;

import kotlin.reflect.KProperty;

import validation.input.TextInputLayoutValidator;

/**
 * Submits the OTP, checked either through the passcode view or the text field depending on
 * authentication.
 */
public final class ValidateEmailOtpSubmitClickListener implements View.OnClickListener {

    public final ValidateZalneNixFragment f;

    public ValidateEmailOtpSubmitClickListener(ValidateZalneNixFragment f) {
        this.f = f;
    }

    @Override
    public void onClick(View v) {
        KProperty<Object>[] properties = ValidateZalneNixFragment.bindingProperties;
        ValidateZalneNixFragment t = f;
        AuthBaseFragment.hideKeyboard(t);

        // Authenticated users enter the code in passcodeView; others use textFieldOtpCode.
        if (t.isAuthenticated()) {
            String code = t.getBinding().passcodeView.getInput$feature_auth_release();
            // validateOtp runs only when runIfPasscodeValid accepts the code.
            t.runIfPasscodeValid(code, new ValidateOtpFunctionReference(1, t, ValidateZalneNixFragment.class, "validateOtp", "validateOtp(Ljava/lang/String;)V", 0));
        } else {
            String code = AuthBaseFragment.getFieldText(t.getBinding().textFieldOtpCode);
            TextInputLayoutValidator validator = (TextInputLayoutValidator) t.passcodeConfig.getValue();
            // On invalid input nothing is submitted; the field shows an error and gets focus.
            if (validator.isValid(t.getBinding().textFieldOtpCode)) {
                t.submitCode(code);
            } else {
                int strRes = 2131951766;
                String errorText = StringsHelper.getString(strRes);
                t.getBinding().textFieldOtpCode.setError(errorText);
                AuthBaseFragment.focusFieldWithError(t.getBinding().textFieldOtpCode);
            }
        }
    }
}
