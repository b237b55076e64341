package fieldutil

import androidx.core.widget.doAfterTextChanged
import living.design.widget.textfield.TextField

/**
 * Runs [onChanged] after every change of the field's text.
 */
fun addTextWatcher(field: TextField, onChanged: () -> Unit) {
    field.editText.doAfterTextChanged { onChanged() }
}
