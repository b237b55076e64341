/*
 * Fills an EventParamsBuilder for a weight tap on item detail: fixed names, the non-null value,
 * then extras.
 */
package app.seller.analytics

import analytics.pageview.EventParamsBuilder

class WeightEvent(
    private val extras: LinkedHashMap<String, String>,
    private val value: String,
) : (EventParamsBuilder) -> Unit{
    override fun invoke(builder: EventParamsBuilder){
        with(builder) {
            addPair("weight", "buttonName")
            addPair("isbmItemDetailClick", "moduleName")
            addPair("isbmItemDetail", "moduleType")
            addPair("weightClick", "name")
            addPair(value, "value")
            // Extras are added last; for {a=1} this adds (1, a) after the value pair.
            extras.forEach { (k, v) ->
                addPair(v, k)
            }
        }
    }
}
