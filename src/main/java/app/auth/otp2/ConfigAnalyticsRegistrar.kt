/*
 * Registers a ConfigAnalyticsBuilder over the given information as the page event's listener, so
 * its parameters come from that information.
 */
package app.auth.otp2

import analytics.pageview.PageEvent
import app.analytics.info.AnalyticsInformation

class ConfigAnalyticsRegistrar(private val info: AnalyticsInformation) : Function1<PageEvent, Unit> {
    public override fun invoke(builder: PageEvent) {
        builder.setListener(ConfigAnalyticsBuilder(info))
    }
}
