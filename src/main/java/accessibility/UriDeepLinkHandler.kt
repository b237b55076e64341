/*
 * Turns a deep-link string into a filter-screen navigation entry through the SellerOrdersService
 * taken from ApiRegistry.
 */
package accessibility

import android.net.Uri
import app.seller.orders2.SellerOrdersService
import app.module3.ApiRegistry
import app.orders.filters.OrderFilterParams
import app.startup4.NavigationEntry

object UriDeepLinkHandler : Function1<String?, NavigationEntry> {

    override fun invoke(deepLinkString: String?): NavigationEntry =
        ApiRegistry.requireApi(SellerOrdersService::class.java)
            .newFilterScreen(deepLinkString?.let {
                val filterState = OrderFilterParams(Uri.parse(it))
                filterState.toAppliedFilters()
            })

}
