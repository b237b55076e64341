/*
 * Records an item-quantity click in the split-shipment module. The values map goes under itemArray
 * instead of values, and no name pair is added.
 */
package accessibility

import analytics.pageview.EventParamsBuilder

class SplitShipmentClickEvent(
    private val values: Map<String, String>,
    private val extras: Map<String, String>
) : (EventParamsBuilder) -> Unit {

    override fun invoke(eventParamsBuilder: EventParamsBuilder) {
        eventParamsBuilder.addPair("itemQty", "buttonName")
        eventParamsBuilder.addPair("splitShipmentClick", "moduleName")
        eventParamsBuilder.addPair("splitShipment", "moduleType")
        eventParamsBuilder.addPair(this.values, "itemArray")
        // Extras are appended in the iteration order of the map passed in.
        for (entry in this.extras.entries) {
            eventParamsBuilder.addPair(entry.value, entry.key)
        }
    }

}
