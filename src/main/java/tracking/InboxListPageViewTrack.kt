package tracking

import accessibility.ViewTrackingBlock
import analytics.pageview.PageEventTracker
import analytics.pageview.trackPageView
import android.view.View
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum

/**
 * The message center inbox page view, in the account context like the other seller pages: the
 * list's progress view is watched, and the screen's analytics attributes go with the event.
 */
class InboxListPageViewTrack(
    private val progressView: View,
    private val extras: Map<String, String>
) : (PageEventTracker) -> Unit {
    override fun invoke(tracker: PageEventTracker) {
        tracker.trackPageView(PageEnum.messageCenter, ContextEnum.account, ViewTrackingBlock(progressView, extras))
    }
}
