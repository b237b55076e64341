/*
 * Adds bottom-navigation click fields to an event params builder, using the constructor's page and
 * link names.
 */
package app.seller.util

import analytics.pageview.EventParamsBuilder

class BottomNavClickTracker(val pageName: String, val linkName: String) : (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        builder.addPair("navigationBottomClick", "moduleName")
        builder.addPair("navigationBottom", "moduleType")
        builder.addPair(pageName, "sellerPageName")
        // A link name of "home" is sent as "homeClick".
        builder.addPair(linkName + "Click", "name")
    }
}
