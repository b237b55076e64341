/*
 * Copies every map entry into an event with value before key; an empty map adds nothing.
 */
package app.seller.analytics

import analytics.pageview.EventParamsBuilder

internal class MapEntryTracker(private val params: Map<String, String>) :
    Function1<EventParamsBuilder, Unit> {
    override fun invoke(builder: EventParamsBuilder): Unit = with(builder) {
        params.forEach { (key, value) -> addPair(value, key) }
    }
}
