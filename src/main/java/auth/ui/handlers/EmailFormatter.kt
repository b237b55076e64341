package auth.ui.handlers

import com.google.android.material.textfield.TextInputLayout
import com.miroro.glass.auth.domain.IdentifierMapper
import com.miroro.glass.auth.domain.IdentityLoginIdentifier

/**
 * Reads what a form field holds, as the auth forms submit and compare it: the typed text without
 * the spaces around it, or an empty string when the field has no input view yet.
 */
object EmailFormatter {
    @JvmStatic
    fun format(field: TextInputLayout): String = field.editText?.text?.toString()?.trim().orEmpty()

    /**
     * The same for a login identifier the form was opened with: its raw value (the email address
     * or the phone number), or an empty string when there is none.
     */
    @JvmStatic
    fun format(identifier: IdentityLoginIdentifier?): String =
        identifier?.let { IdentifierMapper.rawValue(it) }.orEmpty()
}
