/*
 * Handles a click that copies a feed item's id to the clipboard, shows a confirmation toast and
 * sends a feed-copy tracking event. The source must be a feed-item state, because both steps cast
 * it to one.
 */
package app.seller.feedlist

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import analytics.pageview.PageTracker
import app.module3.ApiRegistry
import app.seller.analytics.FeedCopyEvent
import app.styledtext.StringsHelper
import com.miroro.glass.seller.item.ui.feedListDetails.SellerFeedListDetailsFragment
import androidx.core.content.ContextCompat
import seller.item.state.SellerItemState

class CopyFeedIdClickHandler(
    val fragment: SellerFeedListDetailsFragment,
    val source: SellerItemState
): Function1<View, Unit> {
    override fun invoke(view: View) {
        // If the clipboard service is unavailable, the copy is skipped, but the toast and tracking
        // below still run.
        ContextCompat.getSystemService(
            fragment.requireActivity(),
            ClipboardManager::class.java
        )?.setPrimaryClip(
            ClipData.newPlainText(
                "FeedId",
                (source as (SellerItemState.FeedItemState)).feedItem.feedId
            )
        )
        fragment.viewModel.showToast(StringsHelper.getString(R.string.seller_orders_cp_feed_id_copied))

        // The event attributes are the fragment's analytics attributes plus topic id and status.
        // On a key clash the added values win, because map plus keeps the right-hand entry.
        ApiRegistry.getPlatformApi(
            PageTracker::class.java
        ).trackViewEvent(
            view,
            "feedCopyClick",
            FeedCopyEvent(
                fragment.analyticsAttributes() + mapOf("topicID" to (source as (SellerItemState.FeedItemState)).feedItem.feedId.toString(),
                    "status" to source.feedItem.feedStatus.toString()))
        )
    }
}
