/*
 * Fills the analytics event for saving an edited catalog price: the displayed and adjusted prices,
 * fixed module, button and page names, the item id, then the caller's pairs.
 */
package app.seller.analytics

import analytics.pageview.EventParamsBuilder

internal class EditPriceSaveTracker(
    private val displayPrice: String,
    private val itemId: String,
    private val adjustedPrice: String,
    private val params: Map<String, String>
) : Function1<EventParamsBuilder, Unit> {
    override fun invoke(builder: EventParamsBuilder): Unit = with(builder) {
        // Both prices arrive as strings, so any formatting is done by the caller.
        addPair(displayPrice, "displayPrice")
        addPair("editPriceClick", "moduleName")
        addPair("editCatalogPrice", "moduleType")
        addPair("save", "buttonName")
        addPair("editCatalogPrice", "pageName")
        addPair(itemId, "itemId")
        addPair(adjustedPrice, "adjustedPrice")
        // The caller's pairs are added after all the fixed ones, each with its value before its
        // key.
        for (entry in params) {
            addPair(entry.value, entry.key)
        }
    }
}
