/*
 * Fills an EventParamsBuilder for a top-nav search tap. Module and type match BackNavigationEvent,
 * but no sellerPageName is fixed here.
 */
package app.seller.analytics

import analytics.pageview.EventParamsBuilder

class SearchNavigationEvent(
    private val extras: Map<String, String>
) : (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        with(builder) {
            addPair("search", "buttonName")
            addPair("topNavClick", "moduleName")
            addPair("navigation", "moduleType")
            // Any page name must come from extras, which are added after the three fixed pairs.
            extras.forEach { (k, v) ->
                addPair(v, k)
            }
        }
    }
}
