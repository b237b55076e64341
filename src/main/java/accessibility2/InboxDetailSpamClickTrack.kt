/*
 * Adds the fixed module name and type for a spam click on the inbox detail, then every extras
 * entry as value-key pairs.
 */
package accessibility2

import analytics.pageview.EventParamsBuilder

class InboxDetailSpamClickTrack(private val extras: Map<String, String>): (EventParamsBuilder) -> Unit {

    override fun invoke(params: EventParamsBuilder) {
        params.addPair("inboxDetailSpamClick", "moduleName")
        params.addPair("inboxDetailSpam", "moduleType")
        extras.forEach { params.addPair(it.value, it.key) }
    }
}
