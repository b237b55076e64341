/*
 * Holds the list of passkey rows as one immutable value.
 */
package auth.passkey

data class PasskeyData(
    val passkeys: List<PasskeyRow>
)
