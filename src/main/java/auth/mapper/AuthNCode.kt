package auth.mapper

/** The authentication code that a sign-in returns for the app's web client (the `wcpAuthCode` field). */
data class AuthNCode(val authCode: String)
