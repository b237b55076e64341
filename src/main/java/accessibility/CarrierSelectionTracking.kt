/*
 * Fills the builder for the "carrierClick" event in carrier detail selection, then appends the
 * extra entries last, in insertion order.
 */
package accessibility

import analytics.pageview.EventParamsBuilder
import java.util.LinkedHashMap

class CarrierSelectionTracking(
    private val values: Map<String, String?>,
    private val entries: LinkedHashMap<String, String>
) : (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        builder.addPair("carrier", "buttonName")
        builder.addPair("carrierDetailSelectionClick", "moduleName")
        builder.addPair("carrierDetailSelection", "moduleType")
        builder.addPair("carrierClick", "name")
        // The values map, whose entries may be null, goes under "Carrier" rather than "values".
        builder.addMap(values, "Carrier")
        entries.forEach { builder.addPair(it.value, it.key) }
    }
}
