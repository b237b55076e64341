/*
 * Adds the fixed module name and type for starting a compose from the inbox list, then every
 * extras entry as value-key pairs.
 */
package accessibility2

import analytics.pageview.EventParamsBuilder

class InboxListComposeStartTrack(private val extras: Map<String, String>): (EventParamsBuilder) -> Unit {

    override fun invoke(params: EventParamsBuilder) {
        params.addPair("inboxListComposeStart", "moduleName")
        params.addPair("inboxListCompose", "moduleType")
        extras.forEach {
            params.addPair(it.value, it.key)
        }
    }
}
