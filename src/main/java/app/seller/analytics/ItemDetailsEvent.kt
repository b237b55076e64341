/*
 * Tracks the item-details page view in the lists context. The attributes, together with 1, go to a
 * ReturnDetailLambda that is passed as trackPageView's block.
 */
package app.seller.analytics

import analytics.pageview.PageEventTracker
import app.fenbenex.details.ReturnDetailLambda
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import analytics.pageview.trackPageView

internal class ItemDetailsEvent(
    private val attributes: Map<String, String>
) : (PageEventTracker) -> Unit {

    override fun invoke(tracker: PageEventTracker) {
        tracker.trackPageView(PageEnum.itemDetails, ContextEnum.lists, ReturnDetailLambda(attributes, 1))
    }
}
