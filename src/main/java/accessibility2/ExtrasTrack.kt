/*
 * Adds every extras entry to the event parameters, passing each value first and its key second.
 */
package accessibility2

import analytics.pageview.EventParamsBuilder

class ExtrasTrack(private val extras: Map<String, String>): (EventParamsBuilder) -> Unit {

    override fun invoke(trackable: EventParamsBuilder) {
        extras.forEach {
            trackable.addPair(it.value, it.key)
        }
    }
}
