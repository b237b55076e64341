package auth.otpauth;

public final class SignInTypes {
  /**
   * Relies on the declaration order of ResetPasswordType, so reordering or inserting constants
   * silently changes the result.
   */
  public static final boolean isSignInFlow(ResetPasswordType resetPasswordType) {
    // The first three declared types belong to the sign-in flow.
    switch (resetPasswordType.ordinal()) {
      case 0:
      case 1:
      case 2:
        return true;
      default:
        return false;
    }
  }

  /** Whether the code links a second account to the signed-in member's. */
  public static final boolean isLinkAccountFlow(ResetPasswordType resetPasswordType) {
    return resetPasswordType == ResetPasswordType.linkAccount;
  }

  /** Whether the code is only checked, as in the password reset, without signing in. */
  public static final boolean isOtpVerificationFlow(ResetPasswordType resetPasswordType) {
    return resetPasswordType == ResetPasswordType.resetPassword;
  }
}
