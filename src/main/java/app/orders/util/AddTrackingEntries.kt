/*
 * Does the same copying as the string variant but accepts values of any type, including null, with
 * each value passed before its key.
 */
package app.orders.util

import analytics.pageview.EventParamsBuilder

class AddTrackingEntries(private val entries: Map<String, Any?>) : Function1<EventParamsBuilder, Unit> {
    override fun invoke(builder: EventParamsBuilder) {
        with(builder) {
            entries.forEach { (key, value) ->
                addPair(value, key)
            }
        }
    }
}
