package app.navigation5;

/**
 * Navigation interface for EnterPasswordFragment to various auth flows
 */
public interface EnterPasswordNavigator {
    /**
     * Navigation contract for the password screen's alternative sign-in routes.
     */
    void navigateToPasswordless(String email, String phoneLastFour, String signInOption);
    void navigateToOtpSignIn(String email, String phoneLastFour, boolean isTyping);
}
