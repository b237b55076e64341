/*
 * Fills an EventParamsBuilder for a SKU tap on item detail, with the same module and type as the
 * other item-detail taps.
 */
package app.seller.analytics

import analytics.pageview.EventParamsBuilder

class SkuItemDetailEvent(
    private val extras: LinkedHashMap<String, String>,
    private val value: String,
) : (EventParamsBuilder) -> Unit{
    override fun invoke(builder: EventParamsBuilder){
        with(builder) {
            addPair("sku", "buttonName")
            addPair("isbmItemDetailClick", "moduleName")
            addPair("isbmItemDetail", "moduleType")
            addPair("skuClick", "name")
            addPair(value, "value")
            // Extras come after the non-null value, each passed value first.
            extras.forEach { (k, v) ->
                addPair(v, k)
            }
        }
    }
}
