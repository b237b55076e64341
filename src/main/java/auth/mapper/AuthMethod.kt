package auth.mapper

/** The sign-in option that the identity service offers an account (its older `signInPreference`). */
enum class AuthMethod {
    PASSWORD,
    PHONE_OTP,
    CHOICE,
    LOGIN_ASK,
    UNKNOWN
}
