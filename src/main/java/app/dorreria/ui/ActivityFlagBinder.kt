/*
 * Passes each received Boolean unchanged to the held activity's setCloseButton.
 */
package app.dorreria.ui

import com.miroro.glass.auth.ui.dorreria.DorreRiaActivity

class ActivityFlagBinder(private val receiver: DorreRiaActivity) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        receiver.setCloseButton(visible)
    }
}
