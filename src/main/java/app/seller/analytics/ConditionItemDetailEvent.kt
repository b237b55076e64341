/*
 * Fills an EventParamsBuilder for a condition tap on item detail: fixed names, the non-null value,
 * then extras.
 */
package app.seller.analytics

import analytics.pageview.EventParamsBuilder

class ConditionItemDetailEvent(
    private val extras: LinkedHashMap<String, String>,
    private val value: String,
) : (EventParamsBuilder) -> Unit{
    override fun invoke(builder: EventParamsBuilder) {
        with(builder) {
            addPair("condition", "buttonName")
            addPair("isbmItemDetailClick", "moduleName")
            addPair("isbmItemDetail", "moduleType")
            addPair("conditionClick", "name")
            addPair(value, "value")
            // LinkedHashMap iterates in insertion order, so extras {a=1, b=2} are added as (1, a)
            // then (2, b).
            extras.forEach { (k, v) ->
                addPair(v, k)
            }
        }
    }
}
