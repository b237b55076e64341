/*
 * Groups reset choices: login identifier, masked email and phone, availability flags and whether
 * more authentication factors exist; only the email may be null.
 */
package auth.mapper

import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import com.miroro.glass.auth.domain.MaskedPhoneNumber

data class ResetOptionsResponseV2(
    val resetIdentifier: IdentityLoginIdentifier,
    val resetMaskedEmailId: String?,
    val maskedPhoneNumber: MaskedPhoneNumber,
    val phoneResetAvailable: Boolean,
    val emailResetAvailable: Boolean,
    val hasMoreAuthenticationFactors: Boolean
)
