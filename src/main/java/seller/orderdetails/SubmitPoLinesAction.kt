/*
 * Counts one ship retry on the view model, then calls shipItem again with the captured group, the
 * three values and the flag, unchanged.
 */
package seller.orderdetails

import com.miroro.glass.seller.orders.service.PoGroupItem

class SubmitPoLinesAction(val viewModel: SellerOrderDetailsViewModel, val group: PoGroupItem, val firstValue: String, val secondValue: String, val thirdValue: String, val flag: Boolean) : Function0<Unit>{
    override fun invoke() {
        viewModel.shipRetryCount++
        viewModel.shipItem(group,firstValue,secondValue,thirdValue,flag)
    }
}
