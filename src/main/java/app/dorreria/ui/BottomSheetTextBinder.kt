/*
 * Sets the bottom sheet title only when the text is non-empty and launchState.shouldShowTitle
 * holds; in every other case the title is set to null. For example, an empty string clears the
 * title.
 */
package app.dorreria.ui

import app.bottomsheet.BottomSheetUtils
import com.miroro.glass.auth.ui.dorreria.DorreRiaBottomSheetFragment

internal class BottomSheetTextBinder(private val receiver: DorreRiaBottomSheetFragment) : (String) -> Unit {
    override fun invoke(text: String) {
        if (text.isNotEmpty() && receiver.launchState.shouldShowTitle) {
            BottomSheetUtils.setToolbarTitle(receiver, text)
            return
        }
        BottomSheetUtils.setToolbarTitle(receiver, null)
    }
}
