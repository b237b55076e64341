/*
 * Applies a shipped-group edit-mode event to one group item view. When the event's group item
 * title equals the view's, it copies the edit flag and then refreshes the view state and item
 * list. Events for other titles are ignored.
 */
package app.sellerorders

import com.miroro.glass.seller.orders.ui.orderdetails.view.SellerOrderDetailsGroupItemView
import seller.orders.OrderDetailsEvent

class OrderGroupItemEditSync(private val view: SellerOrderDetailsGroupItemView) : (OrderDetailsEvent.SellerOrderDetailsShippedGroupEditModeEvent) -> Unit {
    override fun invoke(event: OrderDetailsEvent.SellerOrderDetailsShippedGroupEditModeEvent) {
        if (event.poGroupItem?.title == view.poGroupItem.title) {
            view.inEditMode = event.isInEditMode
            view.updateViewState()
            view.refreshItemList()
        }
    }
}
