/*
 * Builds parameters for the filter button in the top navigation: a lower-case button name, the
 * top-nav module name and the navigation type, then each caller attribute.
 */
package app.seller.analytics

import analytics.pageview.EventParamsBuilder

internal class TopNavFilterEvent(
    private val attributes: Map<String, String>
) : (EventParamsBuilder) -> Unit {

    override fun invoke(params: EventParamsBuilder) {
        params.addPair("filter", "buttonName")
        params.addPair("topNavClick", "moduleName")
        params.addPair("navigation", "moduleType")

        for ((key, value) in attributes) {
            params.addPair(value, key)
        }
    }
}
