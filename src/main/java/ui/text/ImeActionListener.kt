package ui.text

import android.view.inputmethod.EditorInfo
import living.design.widget.textfield.TextField

/**
 * Runs [action] when the keyboard's action key (Done, Go, Send, ...) is pressed in this field,
 * whichever action the field's IME options name.
 */
fun TextField.setOnImeActionListener(action: () -> Unit) {
    editText.setOnEditorActionListener { _, actionId, _ ->
        if (actionId != EditorInfo.IME_NULL) {
            action()
            true
        } else {
            false
        }
    }
}
