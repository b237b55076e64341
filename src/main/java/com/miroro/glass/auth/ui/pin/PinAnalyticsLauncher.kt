/*
 * Builds a page-view tracking action for a PIN screen. When invoked with a tracker, it records a
 * view of the given page and context, runs the fragment's own trackPage for them, and adds the PIN
 * flow flag.
 */
package com.miroro.glass.auth.ui.pin

import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import analytics.pageview.EventParamsBuilder
import analytics.pageview.PageEventTracker
import analytics.pageview.trackPageView

class PinAnalyticsLauncher(
    private val context: ContextEnum,
    private val page: PageEnum,
    private val fragment: BasePinFragment,
) : (PageEventTracker) -> Unit {
    override fun invoke(pageEventTracker: PageEventTracker) {
        pageEventTracker.trackPageView(this.page, this.context) { builder ->
            builder.observe {
                this.fragment.trackPage(this.page, this.context, null)
            }
            // The flag is paired with the name isPINFlowCCMEnabled whenever the builder calls this
            // listener.
            builder.setListener { builder: EventParamsBuilder ->
                builder.addPair(BasePinFragment.isPinFlowEnabled(), "isPINFlowCCMEnabled")
            }
        }
    }
}
