/*
 * Adds each attribute entry to the params builder, value first and key second, like the other
 * trackers.
 */
package app.seller.util

import analytics.pageview.EventParamsBuilder

class AttributeMapTracker(val attributes: Map<String, String>) : (EventParamsBuilder) -> Unit {
    override fun invoke(paramsBuilder: EventParamsBuilder) {
        for ((k, v) in attributes) {
            paramsBuilder.addPair(v, k)
        }
    }
}
