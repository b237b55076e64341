/*
 * Turns requests from the password screen into navigation actions and runs each one through
 * SafeNavigation from the fragment given at construction. A passwordless request opens
 * one-time-code entry with a fixed "password" value. The one-time-code sign-in request opens the
 * forgot-password action.
 */
package app.navigation5;

import app.auth.otp2.EnterPasswordToForgotPasswordAction;
import app.auth.otp2.EnterPasswordToOtpCodeAction;
import app.navigation2.SafeNavigation;
import com.miroro.glass.auth.domain.VerificationType;
import com.miroro.glass.auth.ui.signIn.EnterPasswordFragment;

/**
 * Implementation of EnterPasswordNavigator
 */
public class EnterPasswordNavigatorImpl implements EnterPasswordNavigator {
    public final EnterPasswordFragment fragment;

    public EnterPasswordNavigatorImpl(EnterPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void navigateToPasswordless(String email, String phoneLastFour, String signInOption) {
        VerificationType verificationType = VerificationType.PASSWORD_LESS;
        // The action takes its arguments in a different order from this method: sign-in option
        // before phone suffix, then the fixed string, null and false.
        EnterPasswordToOtpCodeAction action = new EnterPasswordToOtpCodeAction(
                email, signInOption, phoneLastFour, "password", null, false);
        SafeNavigation.INSTANCE.navigateSafe(fragment, action, null);
    }

    @Override
    public void navigateToOtpSignIn(String email, String phoneLastFour, boolean isTyping) {
        // Builds the forgot-password action from the three values, unchanged and in the same
        // order.
        EnterPasswordToForgotPasswordAction action = new EnterPasswordToForgotPasswordAction(
                email, phoneLastFour, isTyping);
        SafeNavigation.INSTANCE.navigateSafe(fragment, action, null);
    }
}
