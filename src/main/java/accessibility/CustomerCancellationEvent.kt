/*
 * Fills an event-parameter builder for a customer-initiated cancellation. It adds fixed name and
 * status pairs first, then one pair per map entry, with the value before the key.
 */
package accessibility

import analytics.pageview.EventParamsBuilder

class CustomerCancellationEvent(private val values: Map<String, String>) :
    (EventParamsBuilder) -> Unit {

    override fun invoke(eventParamsBuilder: EventParamsBuilder) {
        eventParamsBuilder.addPair("orderDetails", "name")
        eventParamsBuilder.addPair("customerInitiatedCancellation", "status")
        for (entrySet in values.entries) {
            eventParamsBuilder.addPair(entrySet.value, entrySet.key)
        }
    }

}
