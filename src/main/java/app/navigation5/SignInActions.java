package app.navigation5;

import com.miroro.glass.auth.domain.AuthPreference;
import com.miroro.glass.auth.domain.IdentityLoginIdentifier;
import com.miroro.glass.auth.domain.VerificationType;

/**
 * Action contracts for SignIn-related navigation and events.
 */
public interface SignInActions {
    /**
     * Deprecated members are kept for callers until the new component replaces them.
     */
    @kotlin.Deprecated(message = "can be removed after new component adoption")
    void continueSignIn(String email, String password, String phoneLastFour, String signInOption);
    void openIdentityLogin(IdentityLoginIdentifier loginIdentifier);
    @kotlin.Deprecated(message = "can be removed after new component adoption")
    void startSignIn(String email, String password, String phoneLastFour, boolean useAlternativeSignInApi);
    @kotlin.Deprecated(message = "can be removed after new component adoption")
    void startSignInWithPreference(String email, String password, AuthPreference preference, String phoneLastCode, String signInOption, boolean isTyping, boolean useAlternativeSignInApi);
    @kotlin.Deprecated(message = "can be removed after new component adoption")
    void sendCode(String email, String emailOrPhone, String signInOption, boolean useAlternativeSignInApi);
    @kotlin.Deprecated(message = "can be removed after new component adoption")
    void startVerification(String email, String password, String phoneNumber, VerificationType type, String signInOption);
    @kotlin.Deprecated(message = "can be removed after new component adoption")
    void navigateToSignIn(String phoneNo);

    /** Opens the password screen for loginId; errorMessage is shown there when not null. */
    void navigateToPassword(String loginId, String password, String errorMessage, boolean hasMoreAuthenticationFactors);

    /** Opens code entry for loginId, the code going to maskedPhone (or the e-mail) by verificationType. */
    void navigateToVerification(String loginId, String password, String maskedPhone, VerificationType verificationType);

    /** Opens the e-mail screen for loginId with the given title, message and warning in place of its own. */
    void navigateToMessage(String loginId, String title, String message, String warning);

    /** Opens the sign-in options (one-time code or password) of loginId. */
    void navigateToLoginOptions(String loginId, String phoneLastFour, AuthPreference preference, String password, String errorMessage, boolean canUsePhoneOtp, boolean canUseEmailOtp);

    /** Opens account creation for loginId. */
    void navigateToCreateAccount(String loginId);

    /** Opens the forgot-password screen for loginId; entryPoint names where the flow was entered from. */
    void navigateToForgotPassword(String loginId, String entryPoint);

    /** Opens the one-time-code sign-in of loginIdentifier. */
    void navigateToOtpSignIn(IdentityLoginIdentifier loginIdentifier);

    /** Opens the sign-in options of loginId with no error message on them. */
    static void startPasswordlessSignIn(SignInActions signInActions, String loginId, String phoneLastFour, AuthPreference preference, String password, boolean canUsePhoneOtp, boolean canUseEmailOtp) {
        signInActions.navigateToLoginOptions(loginId, phoneLastFour, preference, password, null, canUsePhoneOtp, canUseEmailOtp);
    }

    /** Opens the one-time-code sign-in of loginId (a sign-in without password) in the flow's sign-in context. */
    static void openAuthenticatorLogin(SignInActions signInActions, String loginId, String signInContext) {
        signInActions.startVerification(loginId, null, null, VerificationType.PASSWORD_LESS, signInContext);
    }

    /**
     * Helpers that fill in defaults for omitted arguments, selected by bits in mask.
     */
    final class SignInActionDefaults {
        public static void startSignInWithPreferenceWithDefaults(SignInActions signInActions, String email, String password, AuthPreference authPreference, String phoneLastCode, boolean isTyping, boolean useAlternativeSignInApi, int mask) {
            // Bit 64 forces the alternative API off; no other bit is read here.
            if ((mask & 64) != 0) {
                useAlternativeSignInApi = false;
            }
            // signInOption is always passed as null from this helper.
            signInActions.startSignInWithPreference(email, password, authPreference, phoneLastCode, null, isTyping, useAlternativeSignInApi);
        }

        public static void sendCodeWithDefaults(SignInActions signInActions, String email, String emailOrPhone, String signInOption, boolean useAlternativeSignInApi, int mask) {
            // Bit 4 clears signInOption and bit 8 turns the alternative API off; other bits are
            // ignored.
            if ((mask & 4) != 0) {
                signInOption = null;
            }
            if ((mask & 8) != 0) {
                useAlternativeSignInApi = false;
            }
            signInActions.sendCode(email, emailOrPhone, signInOption, useAlternativeSignInApi);
        }

        public static void startPasswordlessVerificationWithDefaults(SignInActions signInActions, String email, String emailOrPhone, String phoneNumber, VerificationType verificationType, int mask) {
            // Bit 2 clears emailOrPhone, which is passed in the password position of
            // startVerification.
            if ((mask & 2) != 0) {
                emailOrPhone = null;
            }
            // The sign-in option is fixed to "passwordless".
            signInActions.startVerification(email, emailOrPhone, phoneNumber, verificationType, "passwordless");
        }

        public static void startPasswordSignInWithDefaults(SignInActions signInActions, String email, String password) {
            // Always passes no phone suffix, with the alternative API off.
            signInActions.startSignIn(email, password, null, false);
        }
    }
}
