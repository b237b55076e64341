/*
 * Routes a menu choice for one PO group by the action's label resource, and ignores any other
 * label. Cancel-line puts the group into shipped edit mode and posts a cancel event. The print
 * actions switch loading on, post acknowledgement events, then launch printPackingSlip or
 * printPoLabel in the view model's scope. Those functions post the outcome from the coroutine.
 */
package seller.orderdetails

import com.miroro.glass.seller.common.menu.action.model.MenuActionItem
import com.miroro.glass.seller.orders.service.PoGroupItem
import kotlinx.coroutines.launch
import seller.orders.OrderDetailsEvent

class PoGroupMenuHandler(val viewModel: SellerOrderDetailsViewModel, val group: PoGroupItem) : Function1<MenuActionItem,Unit>{
    override fun invoke(action: MenuActionItem){
        when (action.labelRes) {
            R.string.cancel_line -> {
                // The acknowledgement is posted once per failed ship, because the flag is cleared
                // right after.
                if (viewModel.lastShipFailed) {
                    viewModel.acknowledgeEvents.postValue(Unit)
                    viewModel.lastShipFailed = false
                }
                // The edit-mode event, carrying true and the group, is posted before the cancel
                // event.
                viewModel.shipEvents.postValue(
                    OrderDetailsEvent.SellerOrderDetailsShippedGroupEditModeEvent(true, group))
                viewModel.cancelEvents.postValue(Unit)
            }
            R.string.print_packing_slip -> {
                viewModel.onLoading(true)
                viewModel.acknowledgeEvents.postValue(Unit)
                viewModel.reenableEvents.postValue(Unit)
                // Printing runs in a coroutine, so this handler returns before the request
                // finishes.
                viewModel.scope.launch { printPackingSlip(viewModel, group.poLines) }
            }
            R.string.print_label, R.string.reprint_label -> {
                val trackingNo = group.trackingNo
                // A label needs both a non-empty tracking number and a non-empty carrier name.
                // Otherwise the handler returns silently, without the loading state. The checks
                // also narrow both values to String for the call below.
                if (trackingNo.isNullOrEmpty()) return
                val carrierName = group.carrierName
                if (carrierName.isNullOrEmpty()) return
                viewModel.onLoading(true)
                viewModel.acknowledgeEvents.postValue(Unit)
                viewModel.scope.launch { printPoLabel(viewModel, trackingNo, carrierName) }
            }
        }
    }
}
