package ui.textfield

import living.design.widget.textfield.TextField

/** Text helpers for the design system's text fields. */
object TextFieldUtils {

    /** The field's label (its floating hint) as a string, or null when it has none. */
    @JvmStatic
    fun getLabelText(textField: TextField): String? = textField.label?.toString()
}
