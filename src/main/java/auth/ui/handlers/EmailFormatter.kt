package auth.ui.handlers

import com.google.android.material.textfield.TextInputLayout

/**
 * Reads what a form field holds, as the auth forms submit and compare it: the typed text without
 * the spaces around it, or an empty string when the field has no input view yet.
 */
object EmailFormatter {
    @JvmStatic
    fun format(field: TextInputLayout): String = field.editText?.text?.toString()?.trim().orEmpty()
}
