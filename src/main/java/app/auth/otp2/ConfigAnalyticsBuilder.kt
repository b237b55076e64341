/*
 * Fills an event's parameters from stored analytics information: the page enum first, then every
 * attribute pair spread into a single addPairs call.
 */
package app.auth.otp2

import analytics.pageview.EventParamsBuilder
import app.analytics.info.AnalyticsInformation

class ConfigAnalyticsBuilder(private val info: AnalyticsInformation) : Function1<EventParamsBuilder, Unit> {
    public override fun invoke(builder: EventParamsBuilder) {
        builder.addPage(info.pageEnum)
        builder.addPairs(*info.analyticsAttributes.toTypedArray())
    }
}
