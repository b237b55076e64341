/*
 * Fills event parameters for the ship-date-at-risk orders preference click, then appends every
 * entry of the caller's extras map.
 */
package app.notifications4

import analytics.pageview.EventParamsBuilder

class ShipDateAtRiskTracker(

        private val extras: Map<String, String>

) : (EventParamsBuilder) -> Unit {

    override fun invoke(builder: EventParamsBuilder) {
        builder.addPair("ordersPreferenceClick", "moduleName")
        builder.addPair("ordersPreference", "moduleType")
        builder.addPair("shipDateAtRisk", "buttonName")
        builder.addPair("shipDateAtRiskClick", "sellerName")

        // Each entry is added after the fixed pairs, with the map value first and the key second.
        for ((k,v) in extras) {
            builder.addPair(v, k)
        }
    }
}
