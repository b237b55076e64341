/*
 * Tracks the item-check-failure page view in the lists context and passes CatalogErrorViewAction,
 * so the page observes the catalog error page name.
 */
package app.seller.analytics

import analytics.pageview.PageEventTracker
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import analytics.pageview.trackPageView

internal object ItemCheckFailureEvent : (PageEventTracker) -> Unit {

    override fun invoke(tracker: PageEventTracker) {
        tracker.trackPageView(PageEnum.itemCheckFailure, ContextEnum.lists, CatalogErrorViewAction)
    }
}
