/*
 * Keeps the bottom sheet's navigation control and its listener in step. The control is shown with
 * a NavigationAction listener only when the input is true and launchState.shouldShowNavBackButton
 * holds.
 */
package app.dorreria.ui

import app.bottomsheet.BottomSheetUtils
import com.miroro.glass.auth.ui.dorreria.DorreRiaBottomSheetFragment

internal class BottomSheetSwitchBinder(private val receiver: DorreRiaBottomSheetFragment) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        if (visible) {
            val launchState = receiver.launchState
            if (launchState.shouldShowNavBackButton) {
                BottomSheetUtils.setNavVisible(receiver, true)
                receiver.navigationListener = NavigationAction(receiver, 0)
            } else {
                BottomSheetUtils.setNavVisible(receiver, false)
                receiver.navigationListener = null
            }
        } else {
            // A false input hides the control without reading launchState.
            BottomSheetUtils.setNavVisible(receiver, false)
            receiver.navigationListener = null
        }
    }
}
