/*
 * Shows the bottom sheet's close button with a new DismissListener only when the input is true and
 * launchState.shouldShowClose holds; otherwise the button is hidden.
 */
package app.dorreria.ui

import app.bottomsheet.BottomSheetUtils
import com.miroro.glass.auth.ui.dorreria.DorreRiaBottomSheetFragment

internal class BottomSheetToggleBinder(private val receiver: DorreRiaBottomSheetFragment) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        if (visible) {
            val launchState = receiver.launchState
            if (launchState.shouldShowClose) {
                BottomSheetUtils.setCloseButtonVisible(receiver, true)
                receiver.closeListener = DismissListener(receiver, 0)
            } else {
                // Neither hiding branch assigns closeListener, so a listener set earlier remains
                // assigned.
                BottomSheetUtils.setCloseButtonVisible(receiver, false)
            }
        } else {
            BottomSheetUtils.setCloseButtonVisible(receiver, false)
        }
    }
}
