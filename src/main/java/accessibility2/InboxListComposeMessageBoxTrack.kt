/*
 * A singleton that adds fixed module name, module type and seller page name pairs for the inbox
 * list compose box.
 */
package accessibility2

import analytics.pageview.EventParamsBuilder

object InboxListComposeMessageBoxTrack : (EventParamsBuilder) -> Unit {

    override fun invoke(params: EventParamsBuilder) {
        params.addPair("inboxListComposeMessageBox", "moduleName")
        params.addPair("inboxListCompose", "moduleType")
        params.addPair("inboxCompose", "sellerPageName")
    }
}
