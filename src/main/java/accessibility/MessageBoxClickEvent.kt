/*
 * Records a message-box click in the compose-message module: four fixed pairs, the values map as
 * one parameter, then the extras.
 */
package accessibility

import analytics.pageview.EventParamsBuilder

class MessageBoxClickEvent(
    private val values: Map<String, String>,
    private val extras: LinkedHashMap<String, String>
) : (EventParamsBuilder) -> Unit {

    override fun invoke(eventParamsBuilder: EventParamsBuilder) {
        eventParamsBuilder.addPair("messageBox", "buttonName")
        eventParamsBuilder.addPair("composeMessageClick", "moduleName")
        eventParamsBuilder.addPair("composeMessage", "moduleType")
        eventParamsBuilder.addPair("messageBoxClick", "name")
        eventParamsBuilder.addPair(this.values, "values")
        // LinkedHashMap keeps insertion order, so extras are appended in the order the caller put
        // them in.
        for (entry in this.extras.entries) {
            eventParamsBuilder.addPair(entry.value, entry.key)
        }
    }

}
