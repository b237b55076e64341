package sellerorders

import com.miroro.glass.seller.orders.service.SellerOrderCancelRequest
import com.miroro.glass.seller.orders.ui.orderdetails.view.SellerOrderDetailsFragment

/**
 * Opens the cancel screen for the loaded order's lines when the details ask for a cancel; with no
 * order loaded there is nothing to cancel.
 */
class CancelStateObserver(private val fragment: SellerOrderDetailsFragment) : (Unit?) -> Unit {
    override fun invoke(event: Unit?) {
        val response = fragment.viewModel.orderDetailsResponse ?: return
        val poNumber = response.orderDetails?.purchaseOrderId ?: return
        fragment.cancelOrderLauncher.launch(SellerOrderCancelRequest(poNumber, response.poLines.orEmpty()))
    }
}
