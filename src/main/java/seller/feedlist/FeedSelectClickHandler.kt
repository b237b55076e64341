package seller.feedlist

import com.miroro.glass.seller.item.model.SellerFeedItem

/**
 * Called when a feed row of the activity feed is tapped.
 */
fun interface FeedSelectClickHandler {
    fun onFeedSelected(item: SellerFeedItem)
}
