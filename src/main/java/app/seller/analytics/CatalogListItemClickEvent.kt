/*
 * Fills an EventParamsBuilder for a tap on a catalog list item, using three fixed pairs.
 */
package app.seller.analytics

import analytics.pageview.EventParamsBuilder

class CatalogListItemClickEvent(
    private val extras: Map<String, String>
) : (EventParamsBuilder) -> Unit{
    override fun invoke(builder: EventParamsBuilder){
        with(builder) {
            addPair("item", "buttonName")
            addPair("catalog_list_item_click", "moduleName")
            addPair("catalog_list_item", "moduleType")
            // All item-specific data comes only from extras, added value first after the fixed
            // pairs.
            extras.forEach { (k, v) ->
                addPair(v, k)
            }
        }
    }
}
