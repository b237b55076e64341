/*
 * Passes each received Boolean unchanged to the held activity's setToolBarLogo.
 */
package app.dorreria.ui

import com.miroro.glass.auth.ui.dorreria.DorreRiaActivity

class ActivityToggleBinder(private val receiver: DorreRiaActivity) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        receiver.setToolBarLogo(visible)
    }
}
