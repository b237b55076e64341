/*
 * Passes each received Boolean unchanged to the held activity's setNavBackButton.
 */
package app.dorreria.ui

import com.miroro.glass.auth.ui.dorreria.DorreRiaActivity

class ActivityLoadingBinder(private val receiver: DorreRiaActivity) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        receiver.setNavBackButton(loading)
    }
}
