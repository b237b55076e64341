/*
 * Records a tap on the given view under the given event name when invoked with a tracker, and
 * attaches the PIN flow flag as isPINFlowCCMEnabled.
 */
package com.miroro.glass.auth.ui.pin

import android.view.View
import analytics.pageview.EventParamsBuilder
import analytics.pageview.PageEventTracker

class PinFieldActionHandler(
    private val eventName: String,
    private val view: View,
    private val fragment: BasePinFragment,
) : (PageEventTracker) -> Unit {
    override fun invoke(pageEventTracker: PageEventTracker) {
        pageEventTracker.trackTap(this.view, this.eventName) { builder: EventParamsBuilder ->
            builder.addPair(BasePinFragment.isPinFlowEnabled(), "isPINFlowCCMEnabled")
        }
    }
}
