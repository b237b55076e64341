/*
 * Reacts to a UiResult by opening the order list fragment's search with the value of a Loaded
 * result. Every other kind of result is ignored.
 */
package orders.search

import com.miroro.glass.seller.orders.ui.orderlist.view.SellerOrderListFragment
import app.result2.UiResult

class SearchResultHandler(private val fragment: SellerOrderListFragment) : Function1<UiResult, Unit> {

    override fun invoke(result: UiResult) {
        when (result) {
            is UiResult.Loaded -> {
                fragment.navigateToSearch(result.value)
            }
            else -> {
            }
        }
    }
}
