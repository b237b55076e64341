/*
 * Fills parameters for a flag click on the inbox detail: a fixed module name and type, then the
 * given flag, then each extras entry as a value-key pair.
 */
package accessibility2

import analytics.pageview.EventParamsBuilder

class InboxDetailFlagClickTrack(private val extras: Map<String, String>, private val flag: String): (EventParamsBuilder) -> Unit {

    override fun invoke(params: EventParamsBuilder) {
        params.addPair("inboxDetailFlagClick", "moduleName")
        params.addPair("inboxDetailFlag", "moduleType")
        params.addPair(flag, "flag")
        extras.forEach {
            params.addPair(it.value, it.key)
        }
    }
}
