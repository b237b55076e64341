/*
 * Tracks the lists page view in the seller page context, attaching FilterNameDispatcher so
 * FilterNameTracker's parameters reach that event.
 */
package app.seller.util

import analytics.pageview.PageEventTracker
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import analytics.pageview.trackPageView

object ListsPageTracker : (PageEventTracker) -> Unit {

    override fun invoke(tracker: PageEventTracker) {
        tracker.trackPageView(PageEnum.lists, ContextEnum.sellerPage, FilterNameDispatcher)
    }
}
