/*
 * A singleton that adds fixed module name, module type and seller page name pairs for an order in
 * inbox list compose.
 */
package accessibility2

import analytics.pageview.EventParamsBuilder

object InboxListComposeOrderTrack : (EventParamsBuilder) -> Unit {

    override fun invoke(params: EventParamsBuilder) {
        params.addPair("inboxListComposeOrder", "moduleName")
        params.addPair("inboxListCompose", "moduleType")
        params.addPair("inboxCompose", "sellerPageName")
    }
}
