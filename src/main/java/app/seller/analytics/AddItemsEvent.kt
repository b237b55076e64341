/*
 * Records a page view of the add-items page in the lists context, handing trackPageView a block
 * that applies a SellerMessageActionHandler built from the item id and 3.
 */
package app.seller.analytics

import analytics.pageview.PageEventTracker
import app.ralnorio.SellerMessageActionHandler
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import analytics.pageview.trackPageView

internal class AddItemsEvent(
    private val itemId: String
) : (PageEventTracker) -> Unit {

    override fun invoke(tracker: PageEventTracker) {
        tracker.trackPageView(PageEnum.addItems, ContextEnum.lists) { SellerMessageActionHandler(itemId, 3)(it) }
    }
}
