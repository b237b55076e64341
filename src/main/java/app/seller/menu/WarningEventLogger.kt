/*
 * Sends a warningEvent to the platform analytics tracker with the warning message and the
 * presenter's screen as sellerPageName; unlike the failure logger, it adds no replay url.
 */
package app.seller.menu

import app.analytics.events.AnalyticsTracker as AnalyticsApi
import app.analytics.events.AsyncEvent
import app.module3.ApiRegistry
import app.state5.TrackingEvent

internal class WarningEventLogger(private val viewModel: StatusPresenter) : (TrackingEvent.TrackWarningEvent) -> Unit {
    override fun invoke(event: TrackingEvent.TrackWarningEvent) {
        ApiRegistry.getPlatformApi(AnalyticsApi::class.java).track(AsyncEvent("warningEvent", 
            "message" to event.message,
            "sellerPageName" to viewModel.screen)
        )
    }
}
