package seller.feedback.tracking

import analytics.pageview.EventParamsBuilder

/**
 * Params of a tap on the thank-you view's rate-us button: the button name only.
 */
object RateUsAction : (EventParamsBuilder) -> Unit {
    override fun invoke(params: EventParamsBuilder) {
        params.addPair("rateUs", "buttonName")
    }
}
