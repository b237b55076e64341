package app.notifications4

import analytics.pageview.EventParamsBuilder

class CatalogPreferenceTracker(

        private val extras: Map<String, String>

) : (EventParamsBuilder) -> Unit {

    /**
     * Fixed parameters for the low inventory catalog preference, followed by caller extras; it
     * sets sellerName rather than the sellerPageName used by the push prompt trackers.
     */
    override fun invoke(builder: EventParamsBuilder) {
        builder.addPair(value = "catalogPreferenceClick",   key = "moduleName")
        builder.addPair(value = "catalogPreference",        key = "moduleType")
        builder.addPair(value = "lowInventory",             key = "buttonName")
        builder.addPair(value = "lowInventoryClick",        key = "sellerName")

        for ((k,v) in extras) {
            builder.addPair(key = k, value = v)
        }
    }
}
