/*
 * Records a filter-button click that starts the order-list filter. It adds three fixed pairs and
 * each map entry as value-then-key, and unlike most click events here it adds no name pair.
 */
package accessibility

import analytics.pageview.EventParamsBuilder

class OrderListFilterClickEvent(private val values: Map<String, String>) :
    (EventParamsBuilder) -> Unit {

    override fun invoke(eventParamsBuilder: EventParamsBuilder) {
        eventParamsBuilder.addPair("filter", "buttonName")
        eventParamsBuilder.addPair("orderListFilterStart", "moduleName")
        eventParamsBuilder.addPair("orderListFilter", "moduleType")
        values.forEach { value: Map.Entry<String, String> ->
            eventParamsBuilder.addPair(
                value.value,
                value.key
            )
        }
    }

}
