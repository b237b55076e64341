/*
 * Sends a failureEvent to the platform analytics tracker with the failure message, the presenter's
 * screen as sellerPageName, and a replay url. The replay url comes from a separately registered
 * tracker and is null when ApiRegistry.getApi returns none.
 */
package app.seller.menu

import app.analytics.events.AnalyticsTracker as AnalyticsApi
import app.aldavio.api.AnalyticsTracker
import app.analytics.events.AsyncEvent
import app.module3.ApiRegistry
import app.state5.TrackingEvent

internal class FailureEventLogger(private val viewModel: StatusPresenter) : (TrackingEvent.TrackFailureEvent) -> Unit {
    override fun invoke(event: TrackingEvent.TrackFailureEvent) {
      ApiRegistry.getPlatformApi(AnalyticsApi::class.java).track(AsyncEvent("failureEvent", 
          "message" to event.message,
          "sellerPageName" to viewModel.screen,
          "aldaVioReplayUrl" to ApiRegistry.getApi(AnalyticsTracker::class.java)?.replayUrl)
      )
    }
}
