/*
 * Records an item-details page view in the lists context. The item name, id and extras are passed
 * to ItemInfoEventBlock.
 */
package app.seller.analytics

import analytics.pageview.PageEventTracker
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import analytics.pageview.trackPageView

class ItemDetailsPageEvent(
    private val itemName: String?, private val itemId: String?, private val extras: Map<String, String>
) : (PageEventTracker) -> Unit {
    override fun invoke(tracker: PageEventTracker) {
        // The block is handed on rather than run here; ItemInfoEventBlock later sets
        // ItemInfoTracker as the subscriber's listener.
        tracker.trackPageView(
            PageEnum.itemDetails,
            ContextEnum.lists,
            block = ItemInfoEventBlock(itemName, itemId, extras)
        )
    }
}
