package auth.mapper

/**
 * Only the token is required; each other result stays null unless that login step produced it.
 */
data class UserIdentity(
    val token: UserSsbToken,
    val user: User? = null,
    val oauthAuthZCode: OauthAuthZCode? = null,
    val phoneCollectorInfo: PhoneCollectorInfo? = null,
    val loginOptions: LoginOptions? = null,
    val authNCode: AuthNCode? = null,
    val generateOtpResult: GenerateOtpResult? = null
)
