/*
 * Declares the single step from code entry on to a new password.
 */
package app.navigation5;

/**
 * Navigation interface for EnterOtpCodeFragment
 */
public interface ResetCodeNavigator {
    void navigateToResetCode(String email, String phoneLastFour, String otpSignInOption, boolean isTyping);
}
