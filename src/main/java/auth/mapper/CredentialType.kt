package auth.mapper

/** The way the identity service prefers an account to sign in, from its login options. */
enum class CredentialType {
    PASSWORD,
    PHONE_OTP,
    CHOICE,
    UNKNOWN
}
