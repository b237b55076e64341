package sellerorders

import com.miroro.glass.seller.orders.service.PoGroupItem
import com.miroro.glass.seller.orders.ui.orderdetails.view.SellerOrderDetailsFragment

/**
 * A group picked for an action clears the alert that an earlier action left on screen.
 */
class ShipItemStateObserver(private val fragment: SellerOrderDetailsFragment) : (PoGroupItem?) -> Unit {
    override fun invoke(item: PoGroupItem?) {
        if (item != null) {
            fragment.hideAlert()
        }
    }
}
