/*
 * Switches a shipped group in or out of edit mode by emitting an edit-mode ship event that carries
 * the enabled flag and the item.
 */
package app.sellerorders

import com.miroro.glass.seller.orders.service.PoGroupItem
import com.miroro.glass.seller.orders.ui.orderdetails.view.SellerOrderDetailsFragment
import seller.orders.OrderDetailsEvent

internal class ItemSelectionLambda(
    private val fragment: SellerOrderDetailsFragment,
) : Function2<Boolean, PoGroupItem, Unit> {

    override fun invoke(enabled: Boolean, item: PoGroupItem) {
        val viewModel = fragment.viewModel
        // After a failed ship, the acknowledgement is emitted once and the flag is cleared, so
        // later calls go straight to the edit-mode event.
        if (viewModel.lastShipFailed) {
            viewModel.acknowledgeState.value = Unit
            viewModel.lastShipFailed = false
        }
        viewModel.shipEvents.value = OrderDetailsEvent.SellerOrderDetailsShippedGroupEditModeEvent(enabled, item)
    }
}
