package pageview

import accessibility.MapEntriesAppender
import analytics.pageview.PageEventTracker
import analytics.pageview.trackPage
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum

/**
 * The seller feedback page view, in the account context like the other seller pages; the screen's
 * analytics attributes go with the event.
 */
class PageViewDataProvider(
    private val extras: Map<String, String>
) : (PageEventTracker) -> Unit {
    override fun invoke(tracker: PageEventTracker) {
        tracker.trackPage(PageEnum.feedback, ContextEnum.account, MapEntriesAppender(extras))
    }
}
