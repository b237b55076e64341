/*
 * Fills an EventParamsBuilder for a selling-price tap on item detail: fixed names, the value, then
 * extras.
 */
package app.seller.analytics

import analytics.pageview.EventParamsBuilder

class SellingPriceEvent(
    private val extras: LinkedHashMap<String, String>,
    private val value: String,
) : (EventParamsBuilder) -> Unit{
    override fun invoke(builder: EventParamsBuilder){
        with(builder) {
            addPair("sellingPrice", "buttonName")
            addPair("isbmItemDetailClick", "moduleName")
            addPair("isbmItemDetail", "moduleType")
            addPair("sellingPriceClick", "name")
            addPair(value, "value")
            // Extras follow value in insertion order; a LinkedHashMap keeps that order across
            // calls.
            extras.forEach { (k, v) ->
                addPair(v, k)
            }
        }
    }
}
