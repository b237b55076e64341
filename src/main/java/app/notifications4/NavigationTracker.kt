/*
 * Fills event parameters for the top navigation menu button with three fixed labels; unlike the
 * preference trackers it sets no sellerName.
 */
package app.notifications4

import analytics.pageview.EventParamsBuilder

class NavigationTracker(

        private val extras: Map<String, String>

) : (EventParamsBuilder) -> Unit {

    override fun invoke(builder: EventParamsBuilder) {
        builder.addPair("navigationTop", "moduleName")
        builder.addPair("navigation", "moduleType")
        builder.addPair("hamburgerMenu", "buttonName")

        // Extras follow the fixed pairs, each passed value first and key second.
        for ((k,v) in extras) {
            builder.addPair(v, k)
        }
    }
}
