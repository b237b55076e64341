/*
 * Adds four fixed page-view parameters for the activity feed filter, each call passing the value
 * first and the field name second.
 */
package app.seller.util

import analytics.pageview.EventParamsBuilder

class ActivityFeedFilterTracker : (EventParamsBuilder) -> Unit {

    val pageName: String = "activityFeed"

    override fun invoke(params: EventParamsBuilder) {
        params.addPair("topNavClick", "moduleName")
        params.addPair("navigation", "moduleType")
        // The concatenation gives "activityFeedfilter", with no separator.
        params.addPair(pageName + "filter", "sellerPageName")
        params.addPair("crossCloseClick", "name")
    }
}
