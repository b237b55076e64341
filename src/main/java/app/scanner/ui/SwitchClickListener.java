/*
 * One click listener shared by two screens and chosen by classId. With 0 the target is a feedback
 * banner whose give-feedback callback runs; with any other value the target is the step-up OTP
 * fragment, whose code is checked and then submitted. On the OTP path, authenticated users enter
 * the code in a passcode view, while others type it in a text field checked by the fragment's
 * passcode validator.
 */
package app.scanner.ui;

import android.view.View;

import com.miroro.android.seller.R;
import com.miroro.glass.auth.ui.stepup.StepUpBaseFragment;
import com.miroro.glass.auth.ui.stepup.otpauth.StepUpEnterOtpFragment;
import com.miroro.glass.elritia.views.ElriTiaFeedbackBanner;

import kotlin.reflect.KProperty;

import viewutil.KeyboardHelper;
import app.di.service.ServiceLocatorKt;
import app.styledtext.StringsHelper;
import validation.input.TextInputLayoutValidator;

public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and so fixes which type target must have; a mismatch makes the
     * cast there throw ClassCastException.
     */
    public final int classId;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // 0: feedback banner click, otherwise: OTP submit on the step-up screen
        switch (this.classId) {
            case 0:
                ((ElriTiaFeedbackBanner) this.target).getGiveFeedbackClick().invoke();
                return;
            default:
                KProperty<Object>[] delegatedProperties = StepUpEnterOtpFragment.bindingProperties;
                StepUpEnterOtpFragment stepUpEnterOtpFragment = (StepUpEnterOtpFragment) this.target;
                // Clearing any earlier error first means a stale message never stays beside a new
                // attempt.
                stepUpEnterOtpFragment.getBinding().otpTextField.setError(null);
                View fragmentView = stepUpEnterOtpFragment.getView();
                if (fragmentView != null) {
                    KeyboardHelper.hideKeyboard(fragmentView);
                }
                if (ServiceLocatorKt.provide().isAuthenticated()) {
                    // The input is read before the completeness check so the error below can tell
                    // an empty entry from a partial one. For example, zero characters shows the
                    // second message and a partial code shows the third.
                    String otp = stepUpEnterOtpFragment.getBinding().passcodeView.getInput$feature_auth_release();
                    if (stepUpEnterOtpFragment.getBinding().passcodeView.isComplete()) {
                        stepUpEnterOtpFragment.submitOtp(otp);
                        return;
                    } else {
                        StepUpBaseFragment.showError(stepUpEnterOtpFragment, otp.length() == 0 ? StringsHelper.getString(R.string.enter_otp_code_submit_message_2) : StringsHelper.getString(R.string.enter_otp_code_submit_message_3));
                        return;
                    }
                }
                // On the unauthenticated path, the validator decides on the text field's contents,
                // and only text that passes is submitted.
                if (stepUpEnterOtpFragment.getPasscodeHelper().validate(stepUpEnterOtpFragment.getBinding().otpTextField)) {
                    stepUpEnterOtpFragment.submitOtp(String.valueOf(stepUpEnterOtpFragment.getBinding().otpTextField.getEditText().getText()));
                    return;
                } else {
                    stepUpEnterOtpFragment.getBinding().otpTextField.setError(StringsHelper.getString(R.string.enter_otp_code_submit_message));
                    return;
                }
        }
    }

    public SwitchClickListener(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }
}
