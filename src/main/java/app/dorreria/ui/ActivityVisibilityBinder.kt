/*
 * Passes each received Boolean unchanged to the held activity's setToolbarTitle.
 */
package app.dorreria.ui

import com.miroro.glass.auth.ui.dorreria.DorreRiaActivity

class ActivityVisibilityBinder(private val receiver: DorreRiaActivity) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        receiver.setToolbarTitle(visible)
    }
}
