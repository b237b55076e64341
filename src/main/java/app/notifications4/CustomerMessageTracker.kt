/*
 * Fills event parameters for a customer message preference click with four fixed labels, followed
 * by every entry of the extras map.
 */
package app.notifications4

import analytics.pageview.EventParamsBuilder

class CustomerMessageTracker(

        private val extras: Map<String, String>

) : (EventParamsBuilder) -> Unit {

    override fun invoke(builder: EventParamsBuilder) {
        builder.addPair("customerMessagePreferenceClick", "moduleName")
        builder.addPair("customerMessagePreference", "moduleType")
        builder.addPair("newAndUnread", "buttonName")
        builder.addPair("newAndUnreadClick", "sellerName")

        // Map keys land in the second argument, like moduleName above, and map values in the
        // first.
        for ((k,v) in extras) {
            builder.addPair(v, k)
        }
    }
}
