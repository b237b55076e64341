/*
 * A click listener whose action depends on the kind given at construction. Kind 0 treats the
 * target as the enter-code fragment and checks and submits the typed verification code. Any other
 * kind treats the target as a one-argument function and calls it with the clicked view. The target
 * is cast on each click, so a kind that does not match the target throws ClassCastException there.
 */
package forgotpassword;

import android.view.View;

import com.miroro.android.seller.R;
import com.miroro.glass.auth.ui.AuthBaseFragment;
import com.miroro.glass.auth.ui.fyp.ForgotEnterCodeFragment;

import app.styledtext.StringsHelper;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import living.design.themed.Select;

public final class VerificationCodeClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public VerificationCodeClickListener(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                KProperty<Object>[] properties = ForgotEnterCodeFragment.propertyDelegates;
                ForgotEnterCodeFragment forgotEnterCodeFragment = (ForgotEnterCodeFragment) obj;
                forgotEnterCodeFragment.hideKeyboard();
                // Authenticated users type into the passcode view. runIfPasscodeValid is given
                // that input together with a reference to the fragment's validateOtp.
                if (forgotEnterCodeFragment.isAuthenticated()) {
                    forgotEnterCodeFragment.runIfPasscodeValid(forgotEnterCodeFragment.getBinding$seller().passcodeView.getInput$feature_auth_release(), (Function1) new ForgotEnterCodeFunctionRef(1, forgotEnterCodeFragment, ForgotEnterCodeFragment.class, "validateOtp", "validateOtp(Ljava/lang/String;)V", 0));
                    return;
                }
                // Otherwise the code comes from the text field and is checked for emptiness first,
                // then for length. For example, "" gives the required error, "12345" the length
                // error, and "123456" is submitted.
                String fieldText = AuthBaseFragment.Companion.getFieldText(forgotEnterCodeFragment.getBinding$seller().passcodeField);
                int length = fieldText.length();
                if (length != 0) {
                    // Codes must be exactly six characters long
                    if (length != 6) {
                        // Each error path sets the field error, tracks it under
                        // "enterVerificationCode" with the fragment's analytics parameters, and
                        // focuses the field.
                        String error = StringsHelper.getString(R.string.verification_code_click_error);
                        forgotEnterCodeFragment.getBinding$seller().passcodeField.setError(error);
                        forgotEnterCodeFragment.trackEvent(error, "enterVerificationCode", ArraysKt.toMutableList(forgotEnterCodeFragment.analyticsParams()));
                        AuthBaseFragment.Companion.focusFieldWithError(forgotEnterCodeFragment.getBinding$seller().passcodeField);
                        return;
                    }
                    forgotEnterCodeFragment.submitCode(fieldText);
                    return;
                }
                String requiredError = StringsHelper.getString(R.string.validate_email_otp_submit_click_required_error);
                forgotEnterCodeFragment.getBinding$seller().passcodeField.setError(requiredError);
                forgotEnterCodeFragment.trackEvent(requiredError, "enterVerificationCode", ArraysKt.toMutableList(forgotEnterCodeFragment.analyticsParams()));
                AuthBaseFragment.Companion.focusFieldWithError(forgotEnterCodeFragment.getBinding$seller().passcodeField);
                return;
            // For any kind other than 0, the target must be a Function1.
            default:
                int defaultLayout = Select.DEFAULT_ADAPTER_LAYOUT;
                ((Function1) obj).invoke(view);
                return;
        }
    }
}
