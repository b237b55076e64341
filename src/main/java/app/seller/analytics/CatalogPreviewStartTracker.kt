/*
 * Fills the analytics event for the start of the catalog detail preview with fixed module, type
 * and page names plus the item name and id.
 */
package app.seller.analytics

import analytics.pageview.EventParamsBuilder

internal class CatalogPreviewStartTracker(
    private val itemName: String?,
    private val itemId: String?
) : Function1<EventParamsBuilder, Unit> {
    override fun invoke(builder: EventParamsBuilder): Unit = with(builder) {
        addPair("catalogDetailPreviewStart", "moduleName")
        addPair("catalogDetailPreview", "moduleType")
        addPair("catalogDetail", "pageName")
        addPair("catalogDetail", "sellerPageName")
        // itemName and itemId may be null; both are passed to addPair as they are, with no check
        // here.
        addPair(itemName, "itemName")
        addPair(itemId, "itemId")
    }
}
