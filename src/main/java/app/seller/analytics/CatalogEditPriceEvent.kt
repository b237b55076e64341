/*
 * Fills an EventParamsBuilder for starting a price edit from catalog item details. It adds fixed
 * module and button names, then the nullable item id and name.
 */
package app.seller.analytics

import analytics.pageview.EventParamsBuilder

class CatalogEditPriceEvent(
    private val itemId: String?,
    private val itemName: String?,
    private val extras: Map<String, String>
) : (EventParamsBuilder) -> Unit{
    override fun invoke(builder: EventParamsBuilder){
        with(builder) {
            addPair("catalogDetailEditPriceStart", "moduleName")
            addPair(itemId, "itemId")
            addPair(itemName, "itemName")
            addPair("catalogDetailEditPrice", "moduleType")
            addPair("editCatalogPrice", "buttonName")
            // Caller extras follow the fixed pairs, each passed value first, in map iteration
            // order.
            extras.forEach { (k, v) ->
                addPair(v, k)
            }
        }
    }
}
