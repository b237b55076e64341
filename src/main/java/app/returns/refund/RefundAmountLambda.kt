package app.returns.refund

import com.miroro.glass.seller.returns.ui.returnsissuerefund.view.SellerReturnsIssueRefundFragment
import java.math.BigDecimal

/**
 * Receives amount updates from the refund screen. Only the second argument is read.
 */
class RefundAmountLambda(val fragment: SellerReturnsIssueRefundFragment) : (BigDecimal, BigDecimal, String) -> Unit {

    override fun invoke(p1: BigDecimal, amount: BigDecimal, p2: String) {
        val refundAmount = amount.toString()
        fragment.issueViewModel.returnId = refundAmount
        // signum() keeps the fraction, so an amount of 0.99 counts as nonzero and enables
        // submit.
        fragment.binding.submitButton.isEnabled = !(amount.signum() == 0)
    }
}
