/*
 * A singleton that adds fixed module name, module type and seller page name pairs for an inbox
 * reply tag.
 */
package accessibility2

import analytics.pageview.EventParamsBuilder

object InboxDetailReplyTagTrack : (EventParamsBuilder) -> Unit {

    override fun invoke(params: EventParamsBuilder) {
        params.addPair("inboxDetailReplyTag", "moduleName")
        params.addPair("inboxDetailReply", "moduleType")
        params.addPair("inboxReply", "sellerPageName")
    }
}
