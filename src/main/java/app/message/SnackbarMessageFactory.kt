/*
 * Describes a snackbar by its text, an Int length defaulting to zero, and an optional style
 * string.
 */
package app.message

data class SnackbarMessageFactory(
    val message: String,
    val length: Int = 0,
    val customStyle: String? = null
) : MessageFactory()
