/*
 * Adds "menu" as both sellerPageName and name; NavigationTopTracker sends the same sellerPageName
 * value.
 */
package app.seller.util

import analytics.pageview.EventParamsBuilder

object MenuNameTracker : (EventParamsBuilder) -> Unit {

    override fun invoke(params: EventParamsBuilder) {
        params.addPair("menu", "sellerPageName")
        params.addPair("menu", "name")
    }
}
