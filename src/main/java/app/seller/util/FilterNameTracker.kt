/*
 * Adds the same labelPrimary + "filter" value under both sellerPageName and name, with a lowercase
 * suffix unlike the apply and clear trackers.
 */
package app.seller.util

import analytics.pageview.EventParamsBuilder

object FilterNameTracker : (EventParamsBuilder) -> Unit {

    override fun invoke(params: EventParamsBuilder) {
        params.addPair(FeatureStrings.labelPrimary + "filter", "sellerPageName")
        params.addPair(FeatureStrings.labelPrimary + "filter", "name")
    }
}
