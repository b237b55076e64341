package auth.mapper

/** The second factor that a sign-in needs when the identity service asks for one (its `MultiFactorOption`). */
enum class AuthenticationFactor {
    PASSWORD,
    PHONE_OTP,
    UNKNOWN
}
