/*
 * Fills event parameters for the local marketplace orders preference click with four fixed labels,
 * then each caller-supplied extra.
 */
package app.notifications4

import analytics.pageview.EventParamsBuilder

class OrdersPreferenceTracker(

        private val extras: Map<String, String>

) : (EventParamsBuilder) -> Unit {

    override fun invoke(builder: EventParamsBuilder) {
        builder.addPair("ordersPreferenceClick", "moduleName")
        builder.addPair("ordersPreference", "moduleType")
        builder.addPair("localMarketplace", "buttonName")
        builder.addPair("localMarketplaceClick", "sellerName")

        // An empty map leaves only the four fixed pairs; otherwise each key goes in the second
        // argument slot.
        for ((k,v) in extras) {
            builder.addPair(v, k)
        }
    }
}
