/*
 * Adds every map entry to an event-params builder, passing the value before the key.
 */
package app.account.tracking

import analytics.pageview.EventParamsBuilder

class MapEntryApplier(
    private val properties: Map<String, String>
) : (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        for ((key, value) in properties) builder.addPair(value, key)
    }
}
