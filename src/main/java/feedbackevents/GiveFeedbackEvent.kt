package feedbackevents

import analytics.pageview.EventParamsBuilder

/**
 * Params of the feedback prompt's give-feedback tap: the prompt's screen context (the delight point
 * that opened it) and its context attributes (days/state string), as its page view sends them; a
 * null value is sent as absent.
 */
class GiveFeedbackEvent(
    private val screenContext: String?,
    private val contextAttributes: String?,
) : (EventParamsBuilder) -> Unit {
    override fun invoke(params: EventParamsBuilder) {
        params.addPair(screenContext, "screenContext")
        params.addPair(contextAttributes, "contextAttributes")
    }
}
