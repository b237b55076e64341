/*
 * Adds fixed view-order button, return-order-detail module name and module type pairs. Each caller
 * entry follows in the LinkedHashMap's insertion order, value before key.
 */
package app.orders.util

import analytics.pageview.EventParamsBuilder

class TrackReturnOrderDetailClick(private val entries: LinkedHashMap<String, String>) : Function1<EventParamsBuilder, Unit> {
    override fun invoke(builder: EventParamsBuilder) {
        with(builder) {
            addPair("viewOrder", "buttonName")
            addPair("returnOrderDetailsClick", "moduleName")
            addPair("returnOrderDetail", "moduleType")
            entries.forEach { (key, value) ->
                addPair(value, key)
            }
        }
    }
}
