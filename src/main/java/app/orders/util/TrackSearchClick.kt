/*
 * Adds a fixed search-click module name, module type and name, then every caller entry, with the
 * value passed first and the key second.
 */
package app.orders.util

import analytics.pageview.EventParamsBuilder

class TrackSearchClick(private val entries: Map<String, String>) : Function1<EventParamsBuilder, Unit> {
    override fun invoke(builder: EventParamsBuilder) {
        with(builder) {
            addPair("searchClick", "moduleName")
            addPair("search", "moduleType")
            addPair("searchClick", "name")
            entries.forEach { (key, value) ->
                addPair(value, key)
            }
        }
    }
}
