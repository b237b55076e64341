/*
 * Copies every map entry into an event parameter builder, passing the value first and the key
 * second to addPair.
 */
package app.orders.util

import analytics.pageview.EventParamsBuilder

class AddStringTrackingEntries(private val entries: Map<String, String>) : Function1<EventParamsBuilder, Unit> {
    override fun invoke(builder: EventParamsBuilder) {
        with(builder) {
            entries.forEach { (key, value) ->
                addPair(value, key)
            }
        }
    }
}
