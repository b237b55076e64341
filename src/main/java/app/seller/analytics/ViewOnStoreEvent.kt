/*
 * Fills an EventParamsBuilder for a view-on-store tap on item detail. The same literal is used for
 * buttonName and name.
 */
package app.seller.analytics

import analytics.pageview.EventParamsBuilder

class ViewOnStoreEvent(
    private val extras: LinkedHashMap<String, String>,
    private val value: String,
) : (EventParamsBuilder) -> Unit{
    override fun invoke(builder: EventParamsBuilder): Unit {
        with(builder) {
            addPair("viewOnStoreClick", "buttonName")
            addPair("isbmItemDetailClick", "moduleName")
            addPair("isbmItemDetail", "moduleType")
            addPair("viewOnStoreClick", "name")
            addPair(value, "value")
            // Extras follow value in the LinkedHashMap's insertion order, passed value first.
            extras.forEach { (k, v) ->
                addPair(v, k)
            }
        }
    }
}
