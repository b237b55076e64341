/*
 * Fills an EventParamsBuilder for starting a catalog list search, using fixed button, module and
 * type values.
 */
package app.seller.analytics

import analytics.pageview.EventParamsBuilder

class CatalogSearchEvent(
    private val extras: Map<String, String>
) : (EventParamsBuilder) -> Unit{
    override fun invoke(builder: EventParamsBuilder){
        with(builder) {
            addPair("Search", "buttonName")
            addPair("catalogListSearchStart", "moduleName")
            addPair("catalogListSearch", "moduleType")
            // Any search-specific data is carried only by extras, which are added last.
            extras.forEach { (k, v) ->
                addPair(v, k)
            }
        }
    }
}
