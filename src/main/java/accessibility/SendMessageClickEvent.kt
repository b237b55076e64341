/*
 * Records a send-message click in the compose-message module, sharing module pairs with
 * MessageBoxClickEvent. The values map goes in as one parameter and the extras follow.
 */
package accessibility

import analytics.pageview.EventParamsBuilder

class SendMessageClickEvent(
    private val values: Map<String, String>,
    private val extras: LinkedHashMap<String, String>
) : (EventParamsBuilder) -> Unit {

    override fun invoke(eventParamsBuilder: EventParamsBuilder) {
        eventParamsBuilder.addPair("sendMessage", "buttonName")
        eventParamsBuilder.addPair("composeMessageClick", "moduleName")
        eventParamsBuilder.addPair("composeMessage", "moduleType")
        eventParamsBuilder.addPair("sendMessageClick", "name")
        eventParamsBuilder.addPair(this.values, "values")
        // LinkedHashMap iteration keeps the caller's insertion order for the extras.
        for (entry in this.extras.entries) {
            eventParamsBuilder.addPair(entry.value, entry.key)
        }
    }

}
