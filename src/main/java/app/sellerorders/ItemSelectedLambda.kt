/*
 * Handles confirming a cancellation for a group item. It tracks the acknowledgement first, then
 * closes the alert, then asks the view model to cancel every PO line in that item.
 */
package app.sellerorders

import analytics.pageview.PageTracker
import app.module3.ApiRegistry
import accessibility.AckCancellationTracking
import com.miroro.glass.seller.orders.service.PoGroupItem
import com.miroro.glass.seller.orders.ui.orderdetails.view.SellerOrderDetailsFragment

internal class ItemSelectedLambda(
    private val fragment: SellerOrderDetailsFragment,
) : Function1<PoGroupItem, Unit> {

    override fun invoke(item: PoGroupItem) {
        val fragment = fragment
        ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(
            fragment.binding.root,
            "",
            AckCancellationTracking(
                mapOf("orderid" to fragment.poNumber.toString()),
                fragment.extras
            )
        )
        // The alert is hidden before the cancel request, so the alert is gone by the time the view
        // model begins cancelling.
        fragment.hideAlert()
        fragment.viewModel.cancelOrderLines(item.poLines)
    }
}
