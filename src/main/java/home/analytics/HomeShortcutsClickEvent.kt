/*
 * Stateless parameter set for a shortcuts click on the home page: module name, shortcuts type and
 * the home page name.
 */
package home.analytics

import analytics.pageview.EventParamsBuilder

internal object HomeShortcutsClickEvent : (EventParamsBuilder) -> Unit {
    override fun invoke(params: EventParamsBuilder) {
        params.addPair("homeShortcutsClick", "moduleName")
        params.addPair("shortcuts", "moduleType")
        params.addPair("homePage", "sellerPageName")
    }
}
