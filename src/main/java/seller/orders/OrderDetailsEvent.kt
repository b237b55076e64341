/*
 * Events from the order details screen: dismiss, retry, cancel a PO with optional lines, and
 * refund by URI. A setup event hands over the menu and quantity callbacks together with LiveData
 * sources for shipped-group edit mode and barcode scans.
 */
package seller.orders

import android.view.View
import androidx.lifecycle.LiveData
import com.miroro.glass.seller.common.menu.action.model.MenuActionItem
import com.miroro.glass.seller.orders.service.PoGroupItem
import com.miroro.glass.seller.orders.service.PoLineItem

sealed class OrderDetailsEvent {
    object DismissEvent : OrderDetailsEvent()

    object RetryEvent : OrderDetailsEvent()

    data class CancelOrderActionEvent(val poNumber : String, val poLines : List<PoLineItem>?) : OrderDetailsEvent()

    data class RefundActionEvent(val uri : String) : OrderDetailsEvent()

    data class OrderDetailsSetupEvent(
        val onItemMenuActionClick : (View, PoGroupItem) -> Unit,
        val itemMenuList : (PoGroupItem) -> ArrayList<MenuActionItem>,
        val onQuantityChanged : (PoLineItem, Int) -> Unit,
        val shippedGroupEditModeLiveData: LiveData<SellerOrderDetailsShippedGroupEditModeEvent>,
        val barcodeScanLiveData : LiveData<String>,
    ) : OrderDetailsEvent()

    /**
     * Not an OrderDetailsEvent itself; it is the value carried by shippedGroupEditModeLiveData.
     * Its defaults mean not editing and no group selected.
     */
    data class SellerOrderDetailsShippedGroupEditModeEvent(
        val isInEditMode : Boolean = false,
        val poGroupItem : PoGroupItem? = null
    )
}
