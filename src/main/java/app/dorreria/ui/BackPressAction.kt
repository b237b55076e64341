/*
 * Handles a back press by recording a BACK_PRESS verification action, logging the "back" analytics
 * event, then finishing the activity.
 */
package app.dorreria.ui

import com.miroro.glass.auth.ui.dorreria.DorreRiaActivity
import glass.platform.auth2.api.IapVerificationState

class BackPressAction(private val activity: DorreRiaActivity) : () -> Unit {
    override fun invoke() {
        DorreRiaActivity.logVerificationAction(IapVerificationState.UserAction.Kind.BACK_PRESS)
        activity.logAnalyticsEvent("back")
        activity.finish()
    }
}
