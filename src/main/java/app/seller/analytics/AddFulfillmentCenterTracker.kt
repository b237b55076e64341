/*
 * Fills the analytics event for the add-fulfillment-center button on the inventory editing screen:
 * three fixed pairs, the item id, then the caller's pairs.
 */
package app.seller.analytics

import analytics.pageview.EventParamsBuilder

internal class AddFulfillmentCenterTracker(
    private val itemId: String,
    private val params: Map<String, String>
) : Function1<EventParamsBuilder, Unit> {
    override fun invoke(builder: EventParamsBuilder): Unit = with(builder) {
        addPair("catalogDetailEditInventoryAddCenter", "moduleName")
        addPair("catalogDetailEditInventory", "moduleType")
        addPair("addFulfillmentCenter", "buttonName")
        addPair(itemId, "itemId")
        // addPair takes the value first and the key second, so each entry is passed reversed from
        // its map order.
        for (entry in params) {
            addPair(entry.value, entry.key)
        }
    }
}
