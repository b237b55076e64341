/*
 * Adds the fixed learn-link click parameters, then one pair for each extras entry.
 */
package app.seller.util

import analytics.pageview.EventParamsBuilder

class MpLearnLinkTracker(val extras: Map<String, String>) : (EventParamsBuilder) -> Unit {

    override fun invoke(params: EventParamsBuilder) {
        params.addPair("mpLearnLinkClick", "moduleName")
        params.addPair("mpLearnLink", "moduleType")
        params.addPair("mpLearnClick", "name")
        for ((key, value) in extras) {
            // The entry's value goes first and its key second, the same order as the fixed pairs.
            params.addPair(value, key)
        }
    }
}
