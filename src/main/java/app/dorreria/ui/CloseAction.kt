/*
 * Handles the close control by recording a CLOSE verification action, logging the "close"
 * analytics event, then finishing the activity.
 */
package app.dorreria.ui

import com.miroro.glass.auth.ui.dorreria.DorreRiaActivity
import glass.platform.auth2.api.IapVerificationState

class CloseAction(private val activity: DorreRiaActivity) : () -> Unit {
    override fun invoke() {
        val action = IapVerificationState.UserAction.Kind.CLOSE
        DorreRiaActivity.logVerificationAction(action)
        activity.logAnalyticsEvent("close")
        activity.finish()
    }
}
