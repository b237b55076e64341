/*
 * Handles a click on the order header. It reads the order id through a null-safe chain on the
 * header's details response, tracks the click, and then navigates to the open-order screen.
 */
package app.sellerorders

import analytics.pageview.PageTracker
import app.module3.ApiRegistry
import accessibility.DetailsClickEvent
import com.miroro.glass.seller.orders.ui.orderdetails.model.SellerOrderHeader
import com.miroro.glass.seller.orders.ui.orderdetails.view.SellerOrderDetailsFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.core.os.bundleOf

internal class OpenOrderLambda(
    private val fragment: SellerOrderDetailsFragment,
) : Function1<SellerOrderHeader, Unit> {

    override fun invoke(header: SellerOrderHeader) {
        // The id is null if the response, its order details or the id itself is missing.
        val orderId = header
            .sellerOrderDetailsResponse
            ?.orderDetails
            ?.orderId

        val fragment = fragment
        // The event is sent even when the id is null; in that case the "orderid" entry holds null.
        ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(
            fragment.binding.root,
            "",
            DetailsClickEvent(mapOf("orderid" to orderId), fragment.extras)
        )

        // Navigation needs a non-empty id. The destination receives it under the "orderId" bundle
        // key, and no nav options or extras are passed.
        if (!orderId.isNullOrEmpty()) {
            NavHostFragment.findNavController(fragment).navigate(
                com.miroro.glass.seller.orders.R.id.action_sellerOrderDetailsFragment_to_openOrderFragment,
                bundleOf().apply {
                    putString("orderId", orderId)
                },
                null,
                null
            )
        }
    }
}
