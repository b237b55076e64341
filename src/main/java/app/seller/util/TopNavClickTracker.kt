/*
 * Adds top-navigation click fields to an event params builder; only the page name varies, and the
 * click name is always "backClick".
 */
package app.seller.util

import analytics.pageview.EventParamsBuilder

class TopNavClickTracker(val pageName: String) : (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        builder.addPair("navigationTopClick", "moduleName")
        builder.addPair("navigationTop", "moduleType")
        builder.addPair(pageName, "sellerPageName")
        builder.addPair("backClick", "name")
    }
}
