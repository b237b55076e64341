/*
 * Inspects each analytics event and, for page views, reports the route name to the tracker when a
 * tracker is registered and the settings flag is on.
 */
package analytics5

import app.analytics.events.AnalyticsEvent
import app.analytics2.SyncClient
import app.module3.ApiRegistry
import app.aldavio.RalteLinSettingsKt.getRalteLinSettings
import tracking.AnalyticsTracker

// Forwards page-view events to the tracker when tracking is enabled.
class AnalyticsListener : SyncClient {
    override suspend fun start(event: AnalyticsEvent): AnalyticsEvent {
        if (ApiRegistry.getApi(AnalyticsTracker::class.java) != null &&
            getRalteLinSettings().isRalteLinEnabled()
        ) {
            val attrs = event.attributes
            if (attrs["act"] == "pageView") {
                // A missing or non-string name yields null, and nothing is reported.
                val route = attrs["name"] as? String
                route?.let {
                    ApiRegistry.getApi(AnalyticsTracker::class.java)?.trackPageView(route)
                }
            }
        }
        // The same event is returned on every path.
        return event
    }

    override suspend fun sync() {
    }
}
