package auth.otpauth

/**
 * What a one-time code authenticates the member for. The sign-in cases come first, as
 * SignInTypes.isSignInFlow counts them by position: a plain sign-in, the second factor of a
 * sign-in, and a risk step-up during sign-in; then the password reset, and the linking of a
 * second account to the signed-in one.
 */
enum class ResetPasswordType {
    signIn,
    signInMfa,
    stepUp,
    resetPassword,
    linkAccount,
}
