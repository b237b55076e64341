/*
 * Tracks a "dismiss" view event on the message's anchor view with CalloutTrackingLambda
 * parameters; the view passed to invoke is not used.
 */
package app.callout2

import android.view.View
import analytics.pageview.PageTracker
import app.module3.ApiRegistry

class CalloutDismissLambda(
    private val message: CalloutMessage,
) : (View) -> Unit {

    override fun invoke(view: View) {
        val pageTrackerApi = ApiRegistry.getPlatformApi(PageTracker::class.java)
        pageTrackerApi.trackViewEvent(
            message.config.anchorView,
            "dismiss",
            CalloutTrackingLambda(message)
        )
    }
}
