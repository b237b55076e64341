/*
 * Renders the feedback screen from each FeedbackEvent. A setup event fills the feedback view and
 * shows the submit button, a confirmation swaps to the thank-you view with its buttons, and the
 * empty event closes the activity. Any other event is ignored.
 */
package seller.feedback.ui

import android.view.View
import app.listeners.setDebouncedClickListener
import app.styledtext.StringsHelper
import com.miroro.glass.seller.feedback.R
import com.miroro.glass.seller.feedback.ui.feedback.SellerFeedbackFragment
import seller.feedback.survey.FeedbackEvent

internal class FeedbackStateObserver(private val fragment: SellerFeedbackFragment) : (FeedbackEvent) -> Unit {
    override fun invoke(event: FeedbackEvent) {
        if(event is FeedbackEvent.FeedbackSetupEvent) {
            fragment.binding.feedbackView.setData(
                event.model, event.onRatingChanged,
                event.onCheckedOptionsChange, event.commentWatcher, event.onSellerHelpClick, event.getSelectedTags
            )
            fragment.binding.buttonContainer.visibility = View.VISIBLE
            fragment.binding.submitButton.setDebouncedClickListener(SubmitOrDismissClickListener(fragment, event))
            fragment.binding.feedbackView.onChangeRating = FeedbackDismissAction(fragment)
            return
        } else if(event is FeedbackEvent.ConfirmFeedbackEvent) {
            // Both form parts are hidden before the stub is shown, so only the thank-you view
            // remains on screen.
            fragment.binding.feedbackView.visibility = View.GONE
            fragment.binding.buttonContainer.visibility = View.GONE
            // Showing the stub inflates the thank-you view, which its inflate listener binds.
            fragment.binding.thankYouStub.visibility = View.VISIBLE
            // When the store prompt is wanted, the primary button rates through
            // RateUsClickListener and a second "done" button is shown; otherwise only a single
            // "done" button is set up.
            if (event.showRateOnPlayStore) {
                fragment.thankYouBinding.primaryButton.text = StringsHelper.getString(R.string.seller_feedback_love_store_opt)
                fragment.thankYouBinding.primaryButton.setDebouncedClickListener(RateUsClickListener(event))
                fragment.thankYouBinding.secondaryButton.text = StringsHelper.getString(R.string.seller_feedback_done)
                fragment.thankYouBinding.secondaryButton.visibility = View.VISIBLE
                fragment.thankYouBinding.secondaryButton.setDebouncedClickListener(RateOnPlayStoreClickListener(event))
            } else {
                fragment.thankYouBinding.primaryButton.text = StringsHelper.getString(R.string.seller_feedback_done)
                fragment.thankYouBinding.primaryButton.setDebouncedClickListener(SearchBarClearClickListener(event))
            }
            return
        }   else if(event == FeedbackEvent.FeedbackEventEmpty) {
            fragment.requireActivity().finish()
            return
        }
    }
}
