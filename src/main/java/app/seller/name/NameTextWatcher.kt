/*
 * Tracks edits to a name field. Every change hides the error text and recomputes two flags on the
 * fragment from the trimmed text. The flags are isSaving, set when the text is empty, and
 * hasChanges, set when the text differs from originalText.
 */
package app.seller.name

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.miroro.glass.seller.account.ui.editUserName.EditNameBaseFragment

public class NameTextWatcher(
    private val fragment: EditNameBaseFragment,
    private val originalText: String?,
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        fragment.getViewBinding().errorText.setVisibility(View.GONE)
        // Trimming means "  Ann " is compared as "Ann", so surrounding spaces alone do not count
        // as a change.
        val trimmed = s.toString().trim().toString()
        fragment.isSaving = trimmed.length == 0
        // If originalText is null, any text counts as a change.
        fragment.hasChanges = trimmed != originalText
    }

    /**
     * Only the final text matters, so the other two callbacks do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
