/*
 * Adds each extras entry to the event parameters, passing the value first and the key second.
 */
package accessibility2

import analytics.pageview.EventParamsBuilder

class MapEventAction(private val extras: Map<String, String>): (EventParamsBuilder) -> Unit {

    override fun invoke(p: EventParamsBuilder) {
        extras.forEach {
            p.addPair(it.value, it.key)
        }
    }
}
