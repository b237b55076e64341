/*
 * Sets fixed buttonName, moduleName and moduleType pairs for a shipment item click, then appends
 * the attributes map entries, value first and key second.
 */
package tracking

import analytics.pageview.EventParamsBuilder

class ShipmentItemClickTracker(val attributes: Map<String, String>) : Function1<EventParamsBuilder, Unit> {

    override fun invoke(it: EventParamsBuilder) {
        it.addPair("renviLorItem", "buttonName")
        it.addPair("renviLorItemClick", "moduleName")
        // buttonName and moduleType both carry "renviLorItem".
        it.addPair("renviLorItem", "moduleType")
        for ((key, value) in attributes) {
            it.addPair(value, key)
        }
    }
}
