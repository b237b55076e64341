/*
 * Fills the builder for "markShippedClick". It shares the carrierDetailSelection module with
 * CarrierSelectionTracking but puts its nullable values map under "values" instead of "Carrier",
 * and it appends extra entries last.
 */
package accessibility

import analytics.pageview.EventParamsBuilder

class MarkShippedTracking(
    private val values: Map<String, String?>,
    private val entries: Map<String, String>
) : (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        builder.addPair("markShipped", "buttonName")
        builder.addPair("carrierDetailSelectionClick", "moduleName")
        builder.addPair("carrierDetailSelection", "moduleType")
        builder.addPair("markShippedClick", "name")
        builder.addMap(values, "values")
        entries.forEach { builder.addPair(it.value, it.key) }
    }
}
