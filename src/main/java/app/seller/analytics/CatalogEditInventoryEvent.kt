/*
 * Fills an EventParamsBuilder for starting an inventory edit from catalog item details. It adds
 * fixed module and button names, then the nullable item id and name as given.
 */
package app.seller.analytics

import analytics.pageview.EventParamsBuilder

class CatalogEditInventoryEvent(
    private val itemId: String?,
    private val itemName: String?,
    private val extras: Map<String, String>
) : (EventParamsBuilder) -> Unit{
    override fun invoke(builder: EventParamsBuilder){
        with(builder) {
            addPair("catalogDetailEditInventoryStart", "moduleName")
            addPair(itemId, "itemId")
            addPair(itemName, "itemName")
            addPair("catalogDetailEditInventory", "moduleType")
            addPair("catalogItemDetails.editInventory", "buttonName")
            // Extras come last, in the map's iteration order, passed value first like every fixed
            // pair above.
            extras.forEach { (k, v) ->
                addPair(v, k)
            }
        }
    }
}
