/*
 * Deprecated OTP validation result: otpOperation is required, the skip-password flag defaults to
 * false and multi-factor info to null.
 */
package auth.mapper

import com.miroro.glass.auth.domain.GraphQlOtpOperation

@Deprecated("Use ValidateOtpResultV2 instead")
data class ValidateOtpResult(
    val allowSkipResetPassword: Boolean = false,
    val otpOperation: GraphQlOtpOperation,
    val multiFactorInfo: MultiFactorInfoVersion1? = null,
)
