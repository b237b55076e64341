/*
 * Groups four string fields for one passkey entry; equality compares all four.
 */
package auth.passkey

data class PasskeyRow(
    val id: String,
    val name: String,
    val device: String,
    val date: String,
)
