/*
 * Records a help page view in the account context.
 */
package app.account.tracking

import analytics.pageview.PageEventTracker
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import analytics.pageview.trackPageView

class HelpPageTracker(
    private val properties: Map<String, String>
) : (PageEventTracker) -> Unit {
    override fun invoke(tracker: PageEventTracker) {
        // Kind 0 makes the callback add the caller's map entries first and the help name pair
        // after them.
        tracker.trackPageView(PageEnum.help, ContextEnum.account, TrackingCallbackLambda(properties, 0))
    }
}
