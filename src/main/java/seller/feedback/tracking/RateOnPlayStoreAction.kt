package seller.feedback.tracking

import analytics.pageview.EventParamsBuilder

/**
 * Params of the thank-you view's answer to the rate-on-the-store prompt: [answer] is "Y" when the
 * seller went on to rate, "N" when they declined.
 */
class RateOnPlayStoreAction(private val answer: String) : (EventParamsBuilder) -> Unit {
    override fun invoke(params: EventParamsBuilder) {
        // Value first, key second, matching addPair's argument order.
        params.addPair(answer, "value")
    }
}
