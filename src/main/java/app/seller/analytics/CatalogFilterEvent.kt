/*
 * Builds parameters for the catalog list filter button. The button name is written with a capital
 * F, and caller attributes follow the three fixed pairs.
 */
package app.seller.analytics

import analytics.pageview.EventParamsBuilder

internal class CatalogFilterEvent(
    private val attributes: Map<String, String>
) : (EventParamsBuilder) -> Unit {

    override fun invoke(params: EventParamsBuilder) {
        params.addPair("Filter", "buttonName")
        params.addPair("catalogListFilterStart", "moduleName")
        params.addPair("catalogListFilter", "moduleType")

        for ((key, value) in attributes) {
            params.addPair(value, key)
        }
    }
}
