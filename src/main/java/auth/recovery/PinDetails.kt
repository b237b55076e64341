/*
 * Three optional pin fields, token, validity and pin, each null by default.
 */
package auth.recovery

data class PinDetails(
    val pinToken: String? = null,
    val valid: String? = null,
    val pin: String? = null
)
