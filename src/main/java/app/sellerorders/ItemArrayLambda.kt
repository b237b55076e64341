/*
 * On a group item click, builds one map per PO line and tracks a shipment-action click event for
 * the order details screen.
 */
package app.sellerorders

import analytics.pageview.PageTracker
import app.module3.ApiRegistry
import accessibility.ShipmentActionClickEvent
import com.miroro.glass.seller.orders.service.PoGroupItem
import com.miroro.glass.seller.orders.ui.orderdetails.view.SellerOrderDetailsFragment

internal class ItemArrayLambda(
    private val fragment: SellerOrderDetailsFragment,
) : Function1<PoGroupItem, Unit> {

    override fun invoke(item: PoGroupItem) {
        val fragment = fragment
        // Each map holds the line's status, quantity and SKU, plus the fragment's PO number. For
        // example, two lines give a list of two maps that share the same "orderid".
        val itemArray = item.poLines.map {
            mapOf(
                "status" to it.status.toString(),
                "quantity" to it.quantity.toString(),
                "orderid" to fragment.poNumber.toString(),
                "unit" to it.skuNumber.toString()
            )
        }

        // The list goes into the event as text, using Kotlin's list and map toString form, such as
        // "[{status=..., quantity=2, orderid=..., unit=...}]".
        ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(
            fragment.binding.root,
            "",
            ShipmentActionClickEvent(
                mapOf("itemArray" to itemArray.toString()),
                fragment.extras
            )
        )
    }
}
