/*
 * A singleton that adds fixed module name, module type and seller page name pairs for sending a
 * composed inbox list message.
 */
package accessibility2

import analytics.pageview.EventParamsBuilder

object InboxListComposeMessageSendTrack : (EventParamsBuilder) -> Unit {

    override fun invoke(params: EventParamsBuilder) {
        params.addPair("inboxListComposeMessageSend", "moduleName")
        params.addPair("inboxListCompose", "moduleType")
        params.addPair("inboxCompose", "sellerPageName")
    }
}
