/*
 * Adds the component's analytics params to an event, rebuilding them on every call so that each
 * event reflects the current state.
 */
package app.auth.otp2

import analytics.pageview.EventParamsBuilder

class ItemDetailsPairsLambda(
    private val viewModel: SignInComponent
) : Function1<EventParamsBuilder, Unit> {
    override fun invoke(eventParamsBuilder: EventParamsBuilder) {
        val buildAnalyticsParams = viewModel.buildAnalyticsParams()
        val pairs = buildAnalyticsParams.toTypedArray()
        eventParamsBuilder.addPairs(*pairs)
    }
}
