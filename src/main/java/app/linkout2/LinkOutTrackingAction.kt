package app.linkout2

import analytics.pageview.PageEventTracker
import analytics.pageview.trackAction

/**
 * Records the continue-on-website link-out sheet as an overlay action on the sheet's view.
 */
object LinkOutTrackingAction : (PageEventTracker) -> Unit {
    override fun invoke(tracker: PageEventTracker) {
        tracker.trackAction("linkOutContinueOnWebsite")
    }
}
