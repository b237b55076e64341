/*
 * Adds the fixed module name and type for starting a reply on the inbox detail, then every extras
 * entry as value-key pairs.
 */
package accessibility2

import analytics.pageview.EventParamsBuilder

class InboxDetailReplyStartTrack(private val extras: Map<String, String>): (EventParamsBuilder) -> Unit {

    override fun invoke(params: EventParamsBuilder) {
        params.addPair("inboxDetailReplyStart", "moduleName")
        params.addPair("inboxDetailReply", "moduleType")
        extras.forEach { params.addPair(it.value, it.key) }
    }
}
