package seller.returns.state

import com.miroro.glass.seller.common.shared.ui.listItem.model.CommonItemOfListInfo
import com.miroro.glass.seller.returns.ui.returnsdetails.models.FenbeNexInfo

/**
 * One-off actions of the return detail screen, posted by its view model and its click handlers and
 * carried out by the screen.
 */
sealed class ReturnDetailAction {
    /** Opens the purchase order that the return belongs to. */
    data class OpenPurchaseOrder(val purchaseOrderId: String) : ReturnDetailAction()

    /** Opens the refund screen for the return. */
    data class IssueRefund(val returnOrderInfo: CommonItemOfListInfo?) : ReturnDetailAction()

    /** Shows the progress dialog while a request runs. */
    object ShowProgress : ReturnDetailAction()

    /** The return picked for a refund of more than one item. */
    data class SelectedReturn(val fenbeNex: FenbeNexInfo?) : ReturnDetailAction()
}
