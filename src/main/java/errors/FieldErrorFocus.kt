package errors

import living.design.widget.textfield.TextField

/**
 * Moves focus to a text field once it shows an error, so that the error is seen (and read out by
 * accessibility services) at once.
 */
object FieldErrorFocus {
    @JvmStatic
    fun focus(field: TextField) {
        if (field.error != null) {
            field.editText.requestFocus()
        }
    }
}
