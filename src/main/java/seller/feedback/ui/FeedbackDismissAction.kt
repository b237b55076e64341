/*
 * Hides the feedback fragment's alert; the state observer installs this as the feedback view's
 * rating-change callback.
 */
package seller.feedback.ui

import com.miroro.glass.seller.feedback.ui.feedback.SellerFeedbackFragment

internal class FeedbackDismissAction(val fragment: SellerFeedbackFragment) : () -> Unit {
    override fun invoke() {
        fragment.hideAlert()
    }
}
