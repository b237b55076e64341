/*
 * Adds the fixed module name and type for a no-response submit on the inbox detail, then every
 * extras entry as value-key pairs.
 */
package accessibility2

import analytics.pageview.EventParamsBuilder

class InboxDetailNoResponseSubmitTrack(private val extras: Map<String, String>): (EventParamsBuilder) -> Unit {

    override fun invoke(params: EventParamsBuilder) {
        params.addPair("inboxDetailNoResponseSubmit", "moduleName")
        params.addPair("inboxDetailNoResponse", "moduleType")
        extras.forEach { params.addPair(it.value, it.key) }
    }
}
