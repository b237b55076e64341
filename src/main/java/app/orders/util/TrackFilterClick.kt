/*
 * Fills an event builder with a fixed filter-click module name, module type and name, then adds
 * every caller entry after them, value first and key second.
 */
package app.orders.util

import analytics.pageview.EventParamsBuilder

class TrackFilterClick(private val entries: Map<String, String>) : Function1<EventParamsBuilder, Unit> {
    override fun invoke(builder: EventParamsBuilder) {
        with(builder) {
            addPair("filterClick", "moduleName")
            addPair("filter", "moduleType")
            addPair("filterClick", "name")
            entries.forEach { (key, value) ->
                addPair(value, key)
            }
        }
    }
}
