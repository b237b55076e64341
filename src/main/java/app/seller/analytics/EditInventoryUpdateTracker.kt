/*
 * Fills the analytics event for the on-hand update click on the inventory editing screen with
 * fixed module, button and seller page names plus the item id; it takes no extra pairs.
 */
package app.seller.analytics

import analytics.pageview.EventParamsBuilder

internal class EditInventoryUpdateTracker(private val itemId: String) :
    Function1<EventParamsBuilder, Unit> {
    override fun invoke(builder: EventParamsBuilder): Unit = with(builder) {
        addPair("catalogDetailEditInventoryUpdateClick", "moduleName")
        addPair(itemId, "itemId")
        addPair("catalogDetailEditInventory", "moduleType")
        addPair("onHand", "buttonName")
        addPair("catalogItemDetails.editInventory", "sellerPageName")
    }
}
