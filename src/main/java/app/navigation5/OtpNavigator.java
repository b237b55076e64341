package app.navigation5;

import com.miroro.glass.auth.domain.VerificationType;

/**
 * Navigation interface for EnterOtpPasswordFragment to various auth flows
 */
public interface OtpNavigator {
    /**
     * Navigation contract for the OTP password screen's code and sign-in routes.
     */
    void navigateToOtpVerification(String email, String phoneLastFour, String signInOption, VerificationType verificationType, String resetCode);
    void navigateToOtpSignIn(String email, String phoneLastFour, boolean isTyping);
}
