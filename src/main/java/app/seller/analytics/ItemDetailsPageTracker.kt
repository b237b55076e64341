/*
 * Records an item-details page view in the lists context and passes IsbmAddOfferBlock, which
 * registers IsbmAddOfferEvent as the page's listener.
 */
package app.seller.analytics

import analytics.pageview.PageEventTracker
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import analytics.pageview.trackPageView

internal object ItemDetailsPageTracker : Function1<PageEventTracker, Unit> {
    override fun invoke(tracker: PageEventTracker): Unit =
        tracker.trackPageView(PageEnum.itemDetails, ContextEnum.lists, IsbmAddOfferBlock)
}
