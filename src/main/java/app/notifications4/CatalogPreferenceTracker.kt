/*
 * Fills analytics event parameters for a catalog preference click with four fixed labels, then
 * each caller-supplied extra.
 */
package app.notifications4

import analytics.pageview.EventParamsBuilder

class CatalogPreferenceTracker(

        private val extras: Map<String, String>

) : (EventParamsBuilder) -> Unit {

    override fun invoke(builder: EventParamsBuilder) {
        builder.addPair("catalogPreferenceClick", "moduleName")
        builder.addPair("catalogPreference", "moduleType")
        builder.addPair("lowInventory", "buttonName")
        builder.addPair("lowInventoryClick", "sellerName")

        // The value goes first and the key second, the same slots the fixed pairs use; an empty
        // map adds nothing.
        for ((k,v) in extras) {
            builder.addPair(v, k)
        }
    }
}
