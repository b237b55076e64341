/*
 * Fills the builder for the order-details page: the name pair, then the values map under one key,
 * then each extra as value-then-key.
 */
package accessibility

import analytics.pageview.EventParamsBuilder

class OrderDetailsEvent(private val values: Map<String, String>, private val extras: Map<String, String>) :
    (EventParamsBuilder) -> Unit {

    override fun invoke(eventParamsBuilder: EventParamsBuilder) {
        eventParamsBuilder.addPair("orderDetails", "name")
        eventParamsBuilder.addPair(values, "values")
        extras.forEach { (key, value) -> eventParamsBuilder.addPair(value, key) }
    }

}
