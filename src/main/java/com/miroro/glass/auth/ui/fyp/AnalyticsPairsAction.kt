/*
 * Wraps key-value pairs as a function that adds them all to an analytics parameter builder.
 */
package com.miroro.glass.auth.ui.fyp

import analytics.pageview.EventParamsBuilder
import kotlin.Pair
import kotlin.Unit

class AnalyticsPairsAction(val pairs: Array<Pair<String, Any?>>) : Function1<EventParamsBuilder, Unit> {
    override fun invoke(p: EventParamsBuilder) {
        p.addPairs(*pairs)
    }
}
