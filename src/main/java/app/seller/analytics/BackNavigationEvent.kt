/*
 * Fills an EventParamsBuilder for a top-navigation back tap; each call adds the same four fixed
 * pairs, with the page name read from a field.
 */
package app.seller.analytics

import analytics.pageview.EventParamsBuilder

class BackNavigationEvent : (EventParamsBuilder) -> Unit {
    private val sellerPageName: String = "isbmAddItem"

    override fun invoke(builder: EventParamsBuilder) {
        with(builder) {
            addPair("back", "buttonName")
            addPair("topNavClick", "moduleName")
            addPair("navigation", "moduleType")
            addPair(sellerPageName, "sellerPageName")
        }
    }
}
