package com.miroro.glass.auth.ui.mellero.otpverify

import analytics.pageview.PageEventTracker
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum

/**
 * Tracks the page view of [pageType] in [accountContext]; [customParams] gives the event's params
 * each time the page is tracked.
 */
internal fun PageEventTracker.pageViewTrack(
    pageType: PageEnum,
    accountContext: ContextEnum,
    customParams: () -> Array<Pair<String, Any?>>,
) {
    trackPageView(pageType, accountContext) { subscriber ->
        subscriber.subscribe { it.addPairs(*customParams()) }
    }
}
