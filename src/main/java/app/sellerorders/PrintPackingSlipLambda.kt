/*
 * Sends a print-packing-slip click to the page tracker, with the order's PO number under "orderid"
 * and the fragment's extras. The Unit argument carries no data.
 */
package app.sellerorders

import analytics.pageview.PageTracker
import app.module3.ApiRegistry
import accessibility.PrintPackingSlipClickEvent
import com.miroro.glass.seller.orders.ui.orderdetails.view.SellerOrderDetailsFragment

internal class PrintPackingSlipLambda(
    private val fragment: SellerOrderDetailsFragment,
) : Function1<Unit, Unit> {

    override fun invoke(unit: Unit) {
        val fragment = fragment
        ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(
            fragment.binding.root,
            "printPackingSlipClick",
            PrintPackingSlipClickEvent(
                mapOf("orderid" to fragment.poNumber.toString()),
                fragment.extras
            )
        )
    }
}
