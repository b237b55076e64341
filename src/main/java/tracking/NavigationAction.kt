package tracking

import analytics.pageview.EventParamsBuilder

/**
 * A move between bottom tabs: the page that was shown and the tab that was chosen.
 */
class NavigationAction(private val from: String, private val tabName: String) : (EventParamsBuilder) -> Unit {

    override fun invoke(params: EventParamsBuilder) {
        params.addPair(tabName, "buttonName")
        params.addPair(from, "from")
        params.addPair(from, "sellerPageName")
    }
}
