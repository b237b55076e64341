/*
 * Two states for a seller returns refund: one carrying FenbeNexInfo, or a result holding a success
 * flag.
 */
package seller.returns.refund

import com.miroro.glass.seller.returns.ui.returnsdetails.models.FenbeNexInfo

sealed class SellerReturnsRefundState {
    data class SellerReturnsRefundInfo(val refundInfo: FenbeNexInfo) : SellerReturnsRefundState()
    data class SellerReturnsRefundResult(val isSuccess: Boolean) : SellerReturnsRefundState()
}
