/*
 * Dispatches on kind. Kind 0 treats the argument as a refund state for the issue-refund fragment
 * held in target. A result state posts its success flag as a fragment result and dismisses the
 * bottom sheet. An info state loads the product image once the view is laid out and shows the
 * resolved amount text. Any other kind compares an item's id with target as a String and returns
 * that Boolean.
 */
package app.returns.refund

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import app.bottomsheet.BottomSheetUtils
import app.seller.util.ImageLoaderUtils
import app.seller.util.TextVisibilityHelpers
import com.miroro.glass.seller.returns.ui.returnsissuerefund.view.SellerReturnsIssueRefundFragment
import node.Node as IdentifiableItem
import seller.returns.refund.SellerReturnsRefundState

class RefundStateLambda(val target: Any?, val kind: Int) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        val target = this.target
        when (kind) {
            0 -> {
                // Kind 0 needs a SellerReturnsRefundState argument and a
                // SellerReturnsIssueRefundFragment target; any other pairing throws
                // ClassCastException on these casts.
                val state = p1 as SellerReturnsRefundState
                val fragment = target as SellerReturnsIssueRefundFragment
                when (state) {
                    is SellerReturnsRefundState.SellerReturnsRefundResult -> {
                        val fragmentResult = Bundle().also { bundle ->
                            bundle.putBoolean("REFUND", state.isSuccess)
                        }
                        // The success flag goes under key REFUND, in a result keyed
                        // ISSUE_REFUND_SUCCESS.
                        fragment.setFragmentResult("ISSUE_REFUND_SUCCESS", fragmentResult)
                        BottomSheetUtils.dismissBottomSheet(fragment)
                    }
                    is SellerReturnsRefundState.SellerReturnsRefundInfo -> {
                        val imagePath = state.refundInfo.imageUrl
                        ImageLoaderUtils.loadImageWhenLaidOut(fragment.binding.productImage, imagePath)
                        val refundAmountText = TextVisibilityHelpers.TextVisibilityBinder.`resolveSecondaryText$default`(
                            TextVisibilityHelpers.helper,
                            state.refundInfo.amount,
                            0,
                            false,
                            6,
                        )
                        fragment.binding.refundAmountText.text = refundAmountText
                    }
                }
                return Unit
            }
            // Matches an item against the id held in target.
            else -> return (p1 as IdentifiableItem<*>).id == target as String
        }
    }
}
