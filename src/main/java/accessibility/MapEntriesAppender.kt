/*
 * Copies every map entry into the event-parameter builder, passing each value first and its key
 * second, with no fixed pairs.
 */
package accessibility

import analytics.pageview.EventParamsBuilder

class MapEntriesAppender(private val values: Map<String, String>) : (EventParamsBuilder) -> Unit {

    override fun invoke(eventParamsBuilder: EventParamsBuilder) {
        values.forEach {
            it: Map.Entry<String, String> ->
            eventParamsBuilder.addPair(it.value, it.key)
        }
    }

}
