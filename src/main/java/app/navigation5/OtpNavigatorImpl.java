/*
 * Maps requests from the one-time-password screen onto navigation actions, each run through
 * SafeNavigation from the fragment given at construction. A verification request opens code entry,
 * and a sign-in request opens the forgot-password action.
 */
package app.navigation5;

import app.auth.otp2.ActionOtpPasswordToEnterOtpCode;
import app.auth.otp2.ActionOtpPasswordToForgotPassword;
import app.navigation2.SafeNavigation;
import com.miroro.glass.auth.domain.VerificationType;
import com.miroro.glass.auth.ui.signIn.EnterOtpPasswordFragment;

/**
 * Implementation of OtpNavigator
 */
public class OtpNavigatorImpl implements OtpNavigator {
    public final EnterOtpPasswordFragment fragment;

    public OtpNavigatorImpl(EnterOtpPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void navigateToOtpVerification(String email, String phoneLastFour, String signInOption, VerificationType verificationType, String resetCode) {
        // The action takes its arguments reordered: email, type, reset code, phone suffix and
        // sign-in option, then fixed false and null for its last two.
        ActionOtpPasswordToEnterOtpCode action = new ActionOtpPasswordToEnterOtpCode(
                email, verificationType, resetCode, phoneLastFour, signInOption, false, null);
        SafeNavigation.INSTANCE.navigateSafe(fragment, action, null);
    }

    @Override
    public void navigateToOtpSignIn(String email, String phoneLastFour, boolean isTyping) {
        // Passes the three values through unchanged and in order.
        ActionOtpPasswordToForgotPassword action = new ActionOtpPasswordToForgotPassword(
                email, phoneLastFour, isTyping);
        SafeNavigation.INSTANCE.navigateSafe(fragment, action, null);
    }
}
