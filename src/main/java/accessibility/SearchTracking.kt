/*
 * Fills the builder when an order list search starts: three fixed pairs, then each entry of values
 * as its own pair, with no "name" pair and no nested map.
 */
package accessibility

import analytics.pageview.EventParamsBuilder

class SearchTracking(private val values: Map<String, String>) : (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        // addPair takes the value first and the key second
        builder.addPair("search", "buttonName")
        builder.addPair("orderListSearchStart", "moduleName")
        builder.addPair("orderListSearch", "moduleType")
        values.forEach { builder.addPair(it.value, it.key) }
    }
}
