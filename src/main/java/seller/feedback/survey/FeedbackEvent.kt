/*
 * Models survey-screen events as a closed set of cases, each carrying only the data and callbacks
 * that case needs.
 */
package seller.feedback.survey

import android.text.TextWatcher

internal sealed class FeedbackEvent {

    // Event without any data
    object FeedbackEventEmpty : FeedbackEvent()

    // Confirmation event
    data class ConfirmFeedbackEvent(
        @JvmField val onThankYouDone: () -> Unit,
        @JvmField val onThankYouRateUs: () -> Unit,
        val showRateOnPlayStore: Boolean,
    ) : FeedbackEvent()

    /**
     * Pairs the survey model with handlers for rating, option, comment, submit and help input,
     * plus a tag lookup.
     */
    data class FeedbackSetupEvent(
        @JvmField val model: SellerFeedbackSurveyModel,
        val onRatingChanged: (Int) -> Unit,
        val onCheckedOptionsChange: (List<Boolean>) -> Unit,
        val commentWatcher: TextWatcher,
        @JvmField val onSubmitFeedback: () -> Unit,
        val onSellerHelpClick: () -> Unit,
        @JvmField val getSelectedTags: () -> String,
    ) : FeedbackEvent()

}
