/*
 * A singleton that adds fixed module name, module type and seller page name pairs for a product in
 * inbox list compose.
 */
package accessibility2

import analytics.pageview.EventParamsBuilder

object InboxListComposeProductTrack : (EventParamsBuilder) -> Unit {

    override fun invoke(params: EventParamsBuilder) {
        params.addPair("inboxListComposeProduct", "moduleName")
        params.addPair("inboxListCompose", "moduleType")
        params.addPair("inboxCompose", "sellerPageName")
    }
}
