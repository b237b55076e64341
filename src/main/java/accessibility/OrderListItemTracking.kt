/*
 * Fills the builder for an order list item click with three fixed pairs. There is no nested values
 * map, so each entry of values goes in as its own pair.
 */
package accessibility

import analytics.pageview.EventParamsBuilder

class OrderListItemTracking(private val values: Map<String, String>) : (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        builder.addPair("orderListItem", "buttonName")
        builder.addPair("orderListItemClick", "moduleName")
        builder.addPair("orderListItem", "moduleType")
        values.forEach { builder.addPair(it.value, it.key) }
    }
}
