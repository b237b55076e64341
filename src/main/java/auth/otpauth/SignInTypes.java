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
}
