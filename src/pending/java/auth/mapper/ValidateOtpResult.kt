package auth.mapper

/**
 * Every field except otpOperation has a default, so old call sites compile.
 */
@Deprecated("Use ValidateOtpResultV2 instead")
data class ValidateOtpResult(
    val allowSkipResetPassword: Boolean = false,
    val otpOperation: OtpOperationVersion1,
    val multiFactorInfo: MultiFactorInfoVersion1? = null,
)
