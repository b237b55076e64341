/*
 * Fills the builder for "markAsShippedClick" in the splitShipment module. Values may hold nulls,
 * and entries is a plain Map, so the extra pairs follow the iteration order of the caller's map.
 */
package accessibility

import analytics.pageview.EventParamsBuilder

class MarkAsShippedTracking(
    private val values: Map<String, String?>,
    private val entries: Map<String, String>
) : (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        builder.addPair("markAsShipped", "buttonName")
        builder.addPair("splitShipmentClick", "moduleName")
        builder.addPair("splitShipment", "moduleType")
        builder.addPair("markAsShippedClick", "name")
        builder.addMap(values, "values")
        entries.forEach { builder.addPair(it.value, it.key) }
    }
}
