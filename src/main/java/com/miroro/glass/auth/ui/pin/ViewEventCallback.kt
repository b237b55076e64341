package com.miroro.glass.auth.ui.pin

import analytics.pageview.EventParamsBuilder
import analytics.pageview.PageEventTracker
import android.view.View

/**
 * Tracks taps on one view of a PIN screen under [name]; like the screen's page view
 * ([PinAnalyticsLauncher]), every tap is tagged with isPINFlowCCMEnabled.
 */
class ViewEventCallback(
    private val name: String,
    private val view: View,
    private val fragment: BasePinFragment,
) : (PageEventTracker) -> Unit {
    override fun invoke(tracker: PageEventTracker) {
        tracker.trackTap(view, name) { builder: EventParamsBuilder ->
            builder.addPair(BasePinFragment.isPinFlowEnabled(), "isPINFlowCCMEnabled")
        }
    }
}
