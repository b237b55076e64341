package auth.otp.nav

import analytics.pageview.EventParamsBuilder

// Adds no extra parameters to the event.
object NoOpConfigLambda : (EventParamsBuilder) -> kotlin.Unit {
    /**
     * Empty on purpose; it stands in wherever a params block is required.
     */
    override fun invoke(params: EventParamsBuilder) {
    }
}
