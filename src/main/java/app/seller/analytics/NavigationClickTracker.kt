/*
 * Fills a top-navigation click event with a fixed module name and type, then adds every caller
 * pair with its value before its key.
 */
package app.seller.analytics

import analytics.pageview.EventParamsBuilder

internal class NavigationClickTracker(private val params: Map<String, String>) :
    Function1<EventParamsBuilder, Unit> {
    override fun invoke(builder: EventParamsBuilder): Unit = with(builder) {
        addPair("navigationTopClick", "moduleName")
        addPair("navigation", "moduleType")
        params.forEach { (key, value) -> addPair(value, key) }
    }
}
