/*
 * Shows the given icon button while the watched text has at least one character, and hides it with
 * GONE, which frees its layout space, when the text is null or empty.
 */
package glass.platform.design.components

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class ClearButtonVisibilityWatcher(private val button: WcpIconButton) : TextWatcher {
    override fun afterTextChanged(text: Editable?) {
        button.setVisibility(if (!text.isNullOrEmpty()) View.VISIBLE else View.GONE)
    }

    /**
     * Only afterTextChanged decides visibility, so the two earlier callbacks do nothing.
     */
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
}
