package auth.mapper

/** The one-time code that a sign-up sent to verify the new account, when it sent one. */
data class GenerateOtpResult(
    val otpOperation: String,
    val otherAccountsWithPhone: Int?
)
