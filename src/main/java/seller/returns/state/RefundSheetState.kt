/*
 * Closed set of refund-sheet states: show a message, open the issue-refund sheet with its info, or
 * show partial progress.
 */
package seller.returns.state

import com.miroro.glass.seller.returns.ui.returnsdetails.models.FenbeNexInfo

internal sealed class RefundSheetState {
    class ShowMessage(val message: String?) : RefundSheetState()
    data class LaunchIssueRefundBottomSheet(val refundInfo: FenbeNexInfo?) : RefundSheetState()
    data object ShowPartialProgress : RefundSheetState()

}
