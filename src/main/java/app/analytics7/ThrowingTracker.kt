/*
 * A parameter filler whose every call throws NullPointerException before adding any parameter.
 */
package app.analytics7

import analytics.pageview.EventParamsBuilder
import app.analytics.events.AnalyticsTracker

internal class ThrowingTracker(analytics: AnalyticsTracker) : (EventParamsBuilder) -> Unit {
    override fun invoke(params: EventParamsBuilder) {
        throw NullPointerException()
    }
}
