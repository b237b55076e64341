package seller.feed.item

import android.view.View
import com.miroro.glass.seller.item.model.SellerFeedItem
import seller.feedlist.FeedSelectClickHandler

/**
 * Row click of a feed card: hands the bound feed to the list's handler.
 */
class FeedItemClickListener(
    private val handler: FeedSelectClickHandler,
    private val item: SellerFeedItem
) : View.OnClickListener {
    override fun onClick(view: View) {
        handler.onFeedSelected(item)
    }
}
