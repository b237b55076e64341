/*
 * Sets fixed buttonName, moduleName and moduleType pairs for the shipment search control, then
 * adds each attributes entry as value and key.
 */
package tracking

import analytics.pageview.EventParamsBuilder

class ShipmentSearchTracker(val attributes: Map<String, String>) : Function1<EventParamsBuilder, Unit> {

    override fun invoke(eventParams: EventParamsBuilder) {
        eventParams.addPair("search", "buttonName")
        eventParams.addPair("renviLorSearchStart", "moduleName")
        eventParams.addPair("renviLorSearch", "moduleType")
        for ((key, value) in attributes) {
            eventParams.addPair(value, key)
        }
    }
}
