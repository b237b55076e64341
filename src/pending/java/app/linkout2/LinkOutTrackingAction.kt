package app.linkout2

import analytics.pageview.PageEventTracker

/**
 * Records a tap on the continue-on-website link-out action.
 */
object LinkOutTrackingAction : (PageEventTracker) -> Unit {
    override fun invoke(tracker: PageEventTracker) {
        tracker.trackTap("linkOutContinueOnWebsite")
    }
}
