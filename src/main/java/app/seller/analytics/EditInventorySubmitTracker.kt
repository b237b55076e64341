/*
 * Fills the analytics event for the save click on the inventory editing screen: fixed module and
 * button names, the item id, then the caller's pairs.
 */
package app.seller.analytics

import analytics.pageview.EventParamsBuilder

internal class EditInventorySubmitTracker(
    private val itemId: String,
    private val params: Map<String, String>
) : Function1<EventParamsBuilder, Unit> {
    override fun invoke(builder: EventParamsBuilder): Unit = with(builder) {
        addPair("catalogDetailEditInventorySubmitClick", "moduleName")
        addPair("catalogDetailEditInventory", "moduleType")
        addPair("save", "buttonName")
        addPair(itemId, "itemId")
        // The caller's pairs go in last, each with its value before its key.
        for (entry in params) {
            addPair(entry.value, entry.key)
        }
    }
}
