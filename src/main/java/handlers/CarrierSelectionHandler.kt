package handlers

import androidx.lifecycle.Observer
import com.miroro.glass.seller.orders.ui.orderdetails.view.SellerOrderDetailsGroupItemView
import seller.orders.SelectedCarrier

/**
 * Observer of the carrier picked on the carrier search screen, told apart by [kind]:
 * [GROUP_ITEM_CARRIER] is an order details group view's, which takes the carrier picked for its
 * own group (the selection carries the group's title) and shows the carrier form again with it.
 * A cleared selection (null) or one for another group leaves the view as it is.
 */
class CarrierSelectionHandler(
    private val view: SellerOrderDetailsGroupItemView,
    private val kind: Int,
) : Observer<SelectedCarrier?> {

    override fun onChanged(value: SelectedCarrier?) {
        when (kind) {
            GROUP_ITEM_CARRIER -> {
                if (value != null && value.poGroupTitle == view.poGroupItem.title) {
                    view.enteredCarrier = value.sellerCarrier
                    view.refreshItemList()
                }
            }
            else -> throw IllegalArgumentException("Unknown carrier selection kind $kind")
        }
    }

    companion object {
        const val GROUP_ITEM_CARRIER = 2
    }
}
