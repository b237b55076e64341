/*
 * Waits three seconds, then has screen readers announce how many results a search found and for
 * which query.
 */
package norrimex

import com.miroro.glass.seller.orders.ui.dravatix.view.SellerOrderDravaTixFragment
import kotlinx.coroutines.delay
import app.styledtext.StringsHelper as Strings

suspend fun SellerOrderDravaTixFragment.announceSearchResults(searchCount: Int, query: String) {
    // This runs in the caller's coroutine, so cancelling that scope during the wait skips the
    // announcement.
    delay(3000)

    val message = Strings.getFormatted(
        com.miroro.glass.seller.orders.R.string.sellerOrders_id_accessibility_dravaTix_result,
        "count" to searchCount,
        "query" to query
    )

    binding.accessibilityAnchor.announceForAccessibility(message)
}
