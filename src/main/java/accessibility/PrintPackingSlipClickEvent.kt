/*
 * Records a print-packing-slip click in the shipment-option action module: three fixed pairs, the
 * values map as one parameter, then the extras. No name pair is added.
 */
package accessibility

import analytics.pageview.EventParamsBuilder

class PrintPackingSlipClickEvent(
    private val values: Map<String, String>,
    private val extras: LinkedHashMap<String, String>
) : (EventParamsBuilder) -> Unit {

    override fun invoke(eventParamsBuilder: EventParamsBuilder) {
        eventParamsBuilder.addPair("printPackingSlip", "buttonName")
        eventParamsBuilder.addPair("ShipmentOptionActionClick", "moduleName")
        eventParamsBuilder.addPair("ShipmentOptionAction", "moduleType")
        eventParamsBuilder.addPair(this.values, "values")
        // Extras are appended in insertion order after the fixed pairs.
        for (entry in this.extras.entries) {
            eventParamsBuilder.addPair(entry.value, entry.key)
        }
    }

}
