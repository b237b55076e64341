/*
 * A singleton that adds fixed module name, module type and seller page name pairs for sending an
 * inbox reply.
 */
package accessibility2

import analytics.pageview.EventParamsBuilder

object InboxDetailReplySendTrack : (EventParamsBuilder) -> Unit {

    override fun invoke(params: EventParamsBuilder) {
        params.addPair("inboxDetailReplySend", "moduleName")
        params.addPair("inboxDetailReply", "moduleType")
        params.addPair("inboxReply", "sellerPageName")
    }
}
