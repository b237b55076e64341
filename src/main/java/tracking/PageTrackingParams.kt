package tracking

import accessibility.MapEntriesAppender
import analytics.pageview.PageEventTracker
import analytics.pageview.trackPage
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum

/**
 * The message center's reply page view, in the account context like the inbox page; the screen's
 * analytics attributes go with the event.
 */
class PageTrackingParams(
    private val extras: Map<String, String>
) : (PageEventTracker) -> Unit {
    override fun invoke(tracker: PageEventTracker) {
        tracker.trackPage(PageEnum.messageCenter, ContextEnum.account, MapEntriesAppender(extras))
    }
}
