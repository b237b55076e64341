/*
 * A singleton that adds fixed module name, module type and seller page name pairs for an inbox
 * reply template.
 */
package accessibility2

import analytics.pageview.EventParamsBuilder

object InboxDetailReplyTemplateTrack : (EventParamsBuilder) -> Unit {

    override fun invoke(params: EventParamsBuilder) {
        params.addPair("inboxDetailReplyTemplate", "moduleName")
        params.addPair("inboxDetailReply", "moduleType")
        params.addPair("inboxReply", "sellerPageName")
    }
}
