/*
 * Wraps a single credential identifier string in an immutable data class.
 */
package auth.passkey

data class PasskeyRegisterData(
    val credentialId: String,
)
