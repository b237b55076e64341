package pageevents

import analytics.pageview.EventParamsBuilder
import analytics.pageview.PageEventTracker
import analytics.pageview.trackPage
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum

/**
 * Reports the page view of the seller feedback prompt: the delight point that opened it as the
 * screen context and the prompt's days/state string as the context attributes; a null value is
 * sent as absent.
 */
class PromptPageEvents(
    private val screenContext: String?,
    private val contextAttributes: String?,
) : (PageEventTracker) -> Unit {
    override fun invoke(tracker: PageEventTracker) {
        tracker.trackPage(PageEnum.userFeedback, ContextEnum.feedback) { params: EventParamsBuilder ->
            params.addPair(screenContext, "screenContext")
            params.addPair(contextAttributes, "contextAttributes")
        }
    }
}
