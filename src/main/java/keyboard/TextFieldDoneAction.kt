package keyboard

import android.view.inputmethod.EditorInfo
import living.design.widget.textfield.TextField

/**
 * Runs [action] when the keyboard's Done key is pressed in this field; other editor actions keep
 * their usual handling.
 */
fun TextField.setOnDoneAction(action: () -> Unit) {
    editText.setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            action()
            true
        } else {
            false
        }
    }
}
