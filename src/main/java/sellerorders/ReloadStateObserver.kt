package sellerorders

import com.miroro.glass.seller.orders.ui.orderdetails.view.SellerOrderDetailsFragment

/**
 * Loads the order details again, past any cached copy, when the details ask for a reload.
 */
class ReloadStateObserver(private val fragment: SellerOrderDetailsFragment) : (Unit?) -> Unit {
    override fun invoke(event: Unit?) {
        fragment.showLoading(true, false)
    }
}
