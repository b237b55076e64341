/*
 * Builds parameters for an ads click on the home page, passing the caller's module text through
 * under moduleText after the three fixed pairs.
 */
package home.analytics

import analytics.pageview.EventParamsBuilder

class HomeAdsClickEvent(
    private val moduleText: String
) : (EventParamsBuilder) -> Unit {
    override fun invoke(params: EventParamsBuilder) {
        params.addPair("homeAdsClick", "moduleName")
        params.addPair("ads", "moduleType")
        params.addPair("homePage", "sellerPageName")
        params.addPair(moduleText, "moduleText")
    }
}
