/*
 * Fills a top-navigation click event with a fixed module name and type and the scanClick name,
 * then adds every caller pair, in that order.
 */
package app.seller.analytics

import analytics.pageview.EventParamsBuilder

internal class ScanClickTracker(private val params: Map<String, String>) :
    Function1<EventParamsBuilder, Unit> {
    override fun invoke(builder: EventParamsBuilder): Unit = with(builder) {
        addPair("navigationTopClick", "moduleName")
        addPair("navigation", "moduleType")
        addPair("scanClick", "name")
        params.forEach { (key, value) -> addPair(value, key) }
    }
}
