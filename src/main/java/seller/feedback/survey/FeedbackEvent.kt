package seller.feedback.survey

import android.text.TextWatcher

/**
 * Events sent to the feedback survey screen; each carries the callbacks the view wires up.
 */
internal sealed class FeedbackEvent {

    // Event without any data
    object FeedbackEventEmpty : FeedbackEvent()

    // Confirmation event
    data class ConfirmFeedbackEvent(
        val onThankYouDone: () -> Unit,
        val onThankYouRateUs: () -> Unit,
        val showRateOnPlayStore: Boolean,
    ) : FeedbackEvent()

    /**
     * Carries the model plus every handler the survey form needs, so the view holds no logic.
     */
    data class FeedbackSetupEvent(
        val model: SellerFeedbackSurveyModel,
        val onRatingChanged: (Int) -> Unit,
        val onCheckedOptionsChange: (List<Boolean>) -> Unit,
        val commentWatcher: TextWatcher,
        val onSubmitFeedback: () -> Unit,
        val onSellerHelpClick: () -> Unit,
        val getSelectedTags: () -> String,
    ) : FeedbackEvent()

}
