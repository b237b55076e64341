package auth.mapper

/**
 * The tokens that a sign-in returns: the identity token that later requests of the session present,
 * and the one-time auth code that the app exchanges for its own session, when one was issued.
 */
data class UserSsbToken(
    val identityToken: String,
    val authCode: String? = null
)
