/*
 * Counts one cancel retry on the view model, then asks it to cancel the captured order lines.
 */
package seller.orderdetails

import com.miroro.glass.seller.orders.service.PoLineItem

class IncrementAndLoadLines(val viewModel: SellerOrderDetailsViewModel, val lines: List<PoLineItem>) : Function0<Unit>{
    override fun invoke() {
        viewModel.cancelRetryCount++
        viewModel.cancelOrderLines(lines)
    }
}
