package seller.feedback.tracking

import analytics.pageview.EventParamsBuilder

/**
 * Params of the feedback form's submit tap: the values the form held when it was tapped (rating,
 * comment text, selected options), each under its own key.
 */
class FeedbackSubmitAction(private val values: Map<String, String>) : (EventParamsBuilder) -> Unit {
    override fun invoke(params: EventParamsBuilder) {
        for ((key, value) in values) {
            params.addPair(value, key)
        }
    }
}
