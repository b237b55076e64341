/*
 * Routes the URI of a refund action event through the link routing API, using the fragment's
 * context.
 */
package app.sellerorders

import app.module3.ApiRegistry
import com.miroro.glass.seller.orders.ui.orderdetails.view.SellerOrderDetailsFragment
import glass.platform.link.routing.api.LinkRoutingApi
import seller.orders.OrderDetailsEvent

internal suspend fun routeLink(
    fragment: SellerOrderDetailsFragment,
    effect: OrderDetailsEvent,
) {
    // The caller must pass a RefundActionEvent; any other OrderDetailsEvent makes this cast throw.
    val e = effect as OrderDetailsEvent.RefundActionEvent
    ApiRegistry.getPlatformApi(LinkRoutingApi::class.java).routeFromString(
        fragment.requireContext(),
        e.uri,
        null
    )
}
