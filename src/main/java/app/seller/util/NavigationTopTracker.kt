/*
 * Adds fixed top-navigation click parameters with name marketSwitcherClick, sharing the "menu"
 * sellerPageName with MenuNameTracker.
 */
package app.seller.util

import analytics.pageview.EventParamsBuilder

object NavigationTopTracker : (EventParamsBuilder) -> Unit {

    override fun invoke(params: EventParamsBuilder) {
        params.addPair("navigationTopClick", "moduleName")
        params.addPair("navigationTop", "moduleType")
        params.addPair("menu", "sellerPageName")
        params.addPair("marketSwitcherClick", "name")
    }
}
