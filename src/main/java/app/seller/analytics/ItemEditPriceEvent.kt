/*
 * Builds parameters for the new-selling-price click on the edit catalog price module, adding the
 * non-null item id, then every extra attribute. CatalogPriceEvent uses the same edit-price string,
 * but as a page name.
 */
package app.seller.analytics

import analytics.pageview.EventParamsBuilder

internal class ItemEditPriceEvent(
    private val itemId: String,
    private val attributes: Map<String, String>
) : (EventParamsBuilder) -> Unit {

    override fun invoke(params: EventParamsBuilder) {
        params.addPair("editPriceClick", "moduleName")
        params.addPair("editCatalogPrice", "moduleType")
        params.addPair("newSellingPrice", "buttonName")
        params.addPair(itemId, "itemId")

        for ((key, value) in attributes) {
            params.addPair(value, key)
        }
    }
}
