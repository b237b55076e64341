/*
 * Fills event parameters for the new orders preference click, then appends every extra from the
 * caller's map.
 */
package app.notifications4

import analytics.pageview.EventParamsBuilder

class NewOrdersTracker(

        private val extras: Map<String, String>

) : (EventParamsBuilder) -> Unit {

    override fun invoke(builder: EventParamsBuilder) {
        // These moduleName and moduleType values match OrdersPreferenceTracker and
        // ShipDateAtRiskTracker, so only buttonName and sellerName tell the three apart.
        builder.addPair("ordersPreferenceClick", "moduleName")
        builder.addPair("ordersPreference", "moduleType")
        builder.addPair("newOrders", "buttonName")
        builder.addPair("newOrdersClick", "sellerName")

        for ((k,v) in extras) {
            builder.addPair(v, k)
        }
    }
}
