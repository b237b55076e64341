package auth.mapper

import com.miroro.glass.auth.domain.MaskedPhoneNumber

/** The further factor that a validated code leads to, when the account asks for more than one. */
data class MultiFactorInfoVersion1(
    val nextFactor: String,
    val phoneLastFour: String?,
    val maskedPhoneNumber: MaskedPhoneNumber?,
    val receiptId: String?,
    val hasRemainingFactors: Boolean,
    val hasPasskeyOnProfile: Boolean
)
