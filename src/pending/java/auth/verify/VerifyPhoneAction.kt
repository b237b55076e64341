package auth.verify

import app.result.ApiError
import app.returns2.FeatureFlags
import app.returns2.ReturnsNavigator
import app.module3.ApiRegistry
import seller.returns.model.SellerReturnsRefundRequest
import seller.returns.refund.SellerReturnsRefundState
import seller.returns.response.SellerReturnsRefundResponse

/**
 * Sends [request] through the refund use case of [ReturnsNavigator], toggling the loading flag of [viewModel] around the call
 * and posting the outcome as [SellerReturnsRefundState.SellerReturnsRefundResult]. Does nothing without a request.
 */
internal class VerifyPhoneAction(
    private val request: SellerReturnsRefundRequest?,
    private val viewModel: SellerIssueReturnViewModel
) : suspend () -> Unit {

    /**
     * A null request returns before the loading flag is set, so no loading state is posted at all.
     */
    override suspend operator fun invoke() {
        request ?: return
        with(viewModel) {
            mutableMessage.postValue(true)
            val result = ApiRegistry.get(ReturnsNavigator::class.java).createSortModel(LinkedHashMap(entries), request).execute()
            if (result.isSuccess()) {
                val refundResponse = result.successValue() as SellerReturnsRefundResponse
                mutableMessage.postValue(false)
                // A successful call whose status is anything other than "SUCCESS" still posts a
                // failed result.
                if (refundResponse.refundInfo.returnRefundStatus == "SUCCESS") {
                    // The flags are set only on a confirmed refund, before the result is posted.
                    FeatureFlags.Toggles.enabled = true
                    FeatureFlags.Toggles.debugEnabled = true
                    mutableIssueState.postValue(
                        SellerReturnsRefundState.SellerReturnsRefundResult(
                            true
                        )
                    )
                } else {
                    mutableIssueState.postValue(
                        SellerReturnsRefundState.SellerReturnsRefundResult(
                            false
                        )
                    )
                }
            }
            // Checked separately from success; the loading flag is cleared on either path before
            // the result is posted.
            if (result.isFailure()) {
                val error = result.error() as ApiError
                mutableMessage.postValue(false)
                mutableIssueState.postValue(
                    SellerReturnsRefundState.SellerReturnsRefundResult(
                        false
                    )
                )
            }
        }
    }
}
