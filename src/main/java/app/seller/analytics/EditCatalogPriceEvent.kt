/*
 * Fills an EventParamsBuilder for an edited catalog price. Four non-null caller strings are added
 * beside fixed names, then extras.
 */
package app.seller.analytics

import analytics.pageview.EventParamsBuilder

class EditCatalogPriceEvent(
    private val messageText: String,
    private val displayPrice: String,
    private val itemId: String,
    private val adjustedPrice: String,
    private val extras: Map<String, String>
) : (EventParamsBuilder) -> Unit{
    override fun invoke(builder: EventParamsBuilder){
        with(builder) {
            addPair(messageText, "messageText")
            addPair(displayPrice, "displayPrice")
            addPair("editPriceClick", "moduleName")
            // The same literal serves as both moduleType and pageName.
            addPair("editCatalogPrice", "moduleType")
            addPair("editCatalogPrice", "pageName")
            addPair(itemId, "itemId")
            addPair(adjustedPrice, "adjustedPrice")
            // Extras are added after adjustedPrice, value first, in the map's iteration order.
            extras.forEach { (k, v) ->
                addPair(v, k)
            }
        }
    }
}
