package seller.returns.state

import com.miroro.glass.seller.returns.ui.returnsdetails.models.FenbeNexInfo

/**
 * One-off actions of the return detail screen, posted by its view model and its click handlers and
 * carried out by the screen.
 */
sealed class ReturnDetailAction {
    /** Opens the purchase order that the return belongs to. */
    data class OpenPurchaseOrder(val purchaseOrderId: String) : ReturnDetailAction()

    /** Opens the refund screen for the return. */
    open class IssueRefund(val returnOrderInfo: FenbeNexInfo?) : ReturnDetailAction()

    /** Shows the progress dialog while a request runs. */
    object ShowProgress : ReturnDetailAction()

    /** The return picked for a refund of more than one item: its refund screen opens. */
    class SelectedReturn(fenbeNex: FenbeNexInfo?) : IssueRefund(fenbeNex)
}
