/*
 * Tracks the item-updates page view in the lists context. A DashboardActionHandler built from the
 * attributes and 1 is handed to trackPageView as the page's block.
 */
package app.seller.analytics

import analytics.pageview.PageEventTracker
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import dashboard.ui.DashboardActionHandler
import analytics.pageview.trackPageView

internal class ItemUpdatesEvent(
    private val attributes: Map<String, String>
) : (PageEventTracker) -> Unit {

    override fun invoke(tracker: PageEventTracker) {
        tracker.trackPageView(PageEnum.itemUpdates, ContextEnum.lists, DashboardActionHandler(attributes, 1))
    }
}
