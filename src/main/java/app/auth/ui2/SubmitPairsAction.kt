/*
 * Copies the controller's analytics parameters into the event builder, reading them fresh at every
 * invocation.
 */
package app.auth.ui2

import analytics.pageview.EventParamsBuilder
import com.miroro.glass.auth.ui.signup.SignUpFormController

class SubmitPairsAction(
    private val holder: SignUpFormController
) : (EventParamsBuilder) -> Unit by {
    it.addPairs(*holder.getAnalyticsParams().toTypedArray())
}
