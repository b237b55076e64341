/*
 * Adds the home page as the seller page name to whatever builder it is given.
 */
package home.analytics

import analytics.pageview.EventParamsBuilder

internal object HomePageEvent : (EventParamsBuilder) -> Unit {
    override fun invoke(params: EventParamsBuilder) {
        params.addPair("homePage", "sellerPageName")
    }
}
