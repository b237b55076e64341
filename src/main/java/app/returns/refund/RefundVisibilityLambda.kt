/*
 * Switches the issue-refund sheet between two layouts. When isRefundOnly is true, the refund
 * options and refund amount groups show, while the issue options group, submit button and footer
 * hide; false reverses each one. The raw values 0 and 8 are View.VISIBLE and View.GONE.
 */
package app.returns.refund

import com.miroro.glass.seller.returns.ui.returnsissuerefund.view.SellerReturnsIssueRefundFragment

class RefundVisibilityLambda(val fragment: SellerReturnsIssueRefundFragment) : (Boolean) -> Unit {

    override fun invoke(isRefundOnly: Boolean) {
        val refundOptionsGroupVisibility = if (isRefundOnly) {
            0
        } else {
            8
        }
        fragment.binding.refundOptionsGroup.visibility = refundOptionsGroupVisibility
        val refundAmountGroupVisibility = if (isRefundOnly) {
            0
        } else {
            8
        }
        fragment.binding.refundAmountGroup.visibility = refundAmountGroupVisibility
        // From here on the mapping flips, so true hides the view.
        val issueOptionsGroupVisibility = if (isRefundOnly) {
            8
        } else {
            0
        }
        fragment.binding.issueOptionsGroup.visibility = issueOptionsGroupVisibility
        val submitButtonVisibility = if (isRefundOnly) {
            8
        } else {
            0
        }
        fragment.binding.submitButton.visibility = submitButtonVisibility
        val footerGroupVisibility = if (isRefundOnly) {
            8
        } else {
            0
        }
        fragment.binding.footerGroup.visibility = footerGroupVisibility
    }
}
