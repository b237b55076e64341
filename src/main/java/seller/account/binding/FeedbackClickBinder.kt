/*
 * Binds a feedback list item by giving its feedback view a CTA click action, which calls the
 * supplied handler with that same view; the holder and item are not used.
 */
package seller.account.binding

import android.view.View
import app.bindings.layouts.SellerFeedbackBinding
import account.model.FeedbackItem
import ui.binding2.BindingViewHolder

class FeedbackClickBinder(
    private val onClick: (View) -> Unit
) : (BindingViewHolder<FeedbackItem, SellerFeedbackBinding>, SellerFeedbackBinding, FeedbackItem)->Unit {
    override fun invoke(holder: BindingViewHolder<FeedbackItem, SellerFeedbackBinding>, binding: SellerFeedbackBinding, item: FeedbackItem) {
        val view = binding.feedbackView
        view.setFeedbackCTAClick(
            FeedbackClickAction(
                onClick, view
            )
        )
    }
}
