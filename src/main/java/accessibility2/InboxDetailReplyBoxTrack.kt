/*
 * A singleton that adds fixed module name, module type and seller page name pairs for the inbox
 * reply box.
 */
package accessibility2

import analytics.pageview.EventParamsBuilder

object InboxDetailReplyBoxTrack : (EventParamsBuilder) -> Unit {

    override fun invoke(params: EventParamsBuilder) {
        params.addPair("inboxDetailReplyBox", "moduleName")
        params.addPair("inboxDetailReply", "moduleType")
        params.addPair("inboxReply", "sellerPageName")
    }
}
