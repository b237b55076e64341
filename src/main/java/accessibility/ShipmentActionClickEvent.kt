/*
 * Records a shipment-action click in the order-shipment module: button, module, type and name
 * pairs, then the values map under one key, then each extra.
 */
package accessibility

import analytics.pageview.EventParamsBuilder

class ShipmentActionClickEvent(
    private val values: Map<String, String>,
    private val extras: LinkedHashMap<String, String>
) : (EventParamsBuilder) -> Unit {

    override fun invoke(eventParamsBuilder: EventParamsBuilder) {
        eventParamsBuilder.addPair("shipmentAction", "buttonName")
        eventParamsBuilder.addPair("orderShipmentClick", "moduleName")
        eventParamsBuilder.addPair("orderShipment", "moduleType")
        eventParamsBuilder.addPair("shipmentActionClick", "name")
        eventParamsBuilder.addPair(this.values, "values")
        // Each extra goes in value first and key second, matching the fixed pairs above.
        for (entry in this.extras.entries) {
            eventParamsBuilder.addPair(entry.value, entry.key)
        }
    }

}
