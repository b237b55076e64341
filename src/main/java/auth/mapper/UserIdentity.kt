/*
 * Bundles a token with optional login results (user, authorization and authentication codes, phone
 * collector info, login options, OTP generation result), all null by default.
 */
package auth.mapper

import com.miroro.glass.auth.domain.LoginOptionsResultV2
import com.miroro.glass.auth.domain.PhoneCollectorInfo

data class UserIdentity(
    val token: UserSsbToken,
    val user: User? = null,
    val oauthAuthZCode: OauthAuthZCode? = null,
    val phoneCollectorInfo: PhoneCollectorInfo? = null,
    val loginOptions: LoginOptionsResultV2? = null,
    val authNCode: AuthNCode? = null,
    val generateOtpResult: GenerateOtpResult? = null
)
