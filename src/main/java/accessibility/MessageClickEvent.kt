/*
 * Records a message-button click in the purchase-order detail module. It uses the same module
 * pairs as DetailsClickEvent but its own button and name.
 */
package accessibility

import analytics.pageview.EventParamsBuilder

class MessageClickEvent(
    private val values: Map<String, String>,
    private val extras: LinkedHashMap<String, String>
) : (EventParamsBuilder) -> Unit {

    override fun invoke(eventParamsBuilder: EventParamsBuilder) {
        eventParamsBuilder.addPair("message", "buttonName")
        eventParamsBuilder.addPair("poDetailClick", "moduleName")
        eventParamsBuilder.addPair("poDetail", "moduleType")
        eventParamsBuilder.addPair("messageClick", "name")
        eventParamsBuilder.addPair(this.values, "values")
        // Extras follow the fixed pairs in insertion order, and each goes in as value then key.
        for (entry in this.extras.entries) {
            eventParamsBuilder.addPair(entry.value, entry.key)
        }
    }

}
