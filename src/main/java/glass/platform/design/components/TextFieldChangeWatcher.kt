/*
 * Passes the full current text as a string to the listener on every onTextChanged call; the before
 * and after callbacks do nothing.
 */
package glass.platform.design.components

import android.text.Editable
import android.text.TextWatcher

class TextFieldChangeWatcher(private val listener: (String) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A null sequence becomes the string "null" through Kotlin's nullable toString.
        listener(s.toString())
    }
    override fun afterTextChanged(s: Editable?) {}
}
