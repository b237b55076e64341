/*
 * Sends an edit-shipment click to the page tracker, attached to the fragment's root view, with the
 * order's PO number under "orderid" and the fragment's extras. The Unit argument carries no data.
 */
package app.sellerorders

import analytics.pageview.PageTracker
import app.module3.ApiRegistry
import accessibility.EditShipmentTracking
import com.miroro.glass.seller.orders.ui.orderdetails.view.SellerOrderDetailsFragment

internal class EditShipmentClickLambda(
    private val fragment: SellerOrderDetailsFragment,
) : Function1<Unit, Unit> {

    override fun invoke(unit: Unit) {
        val fragment = fragment
        ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(
            fragment.binding.root,
            "editShipmentClick",
            EditShipmentTracking(
                mapOf("orderid" to fragment.poNumber.toString()),
                fragment.extras
            )
        )
    }
}
