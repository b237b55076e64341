/*
 * State for a seller item screen: a subclass carries either the item errors or the feed item.
 */
package seller.item.state;

import com.miroro.glass.seller.item.model.SellerFeedItem;
import com.miroro.glass.seller.item.ui.itemDetails.model.SellerItemErrors;

public abstract class SellerItemState {
    /**
     * Error case; holds the SellerItemErrors as given.
     */
    public static final class ErrorState extends SellerItemState {
        public final SellerItemErrors errors;

        public ErrorState(SellerItemErrors errors) {
            this.errors = errors;
        }
    }

    /**
     * Item case; holds the SellerFeedItem as given.
     */
    public static final class FeedItemState extends SellerItemState {
        public final SellerFeedItem feedItem;

        public FeedItemState(SellerFeedItem feedItem) {
            this.feedItem = feedItem;
        }
    }
}
