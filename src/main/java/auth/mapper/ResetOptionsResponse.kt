/*
 * Deprecated reset-option flags: both availability flags default to false and phone last-four to
 * null.
 */
package auth.mapper

@Deprecated("Use ResetOptionsResponseV2", ReplaceWith("ResetOptionsResponseV2()"))
data class ResetOptionsResponse(
    val resetPhoneLastFour: String? = null,
    val phoneResetAvailable: Boolean = false,
    val emailResetAvailable: Boolean = false
)
