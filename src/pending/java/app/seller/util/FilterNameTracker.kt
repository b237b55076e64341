package app.seller.util

import analytics.pageview.EventParamsBuilder

object FilterNameTracker : (EventParamsBuilder) -> Unit {

    override fun invoke(params: EventParamsBuilder) {
        params.addPair(FeatureStrings.pagePrefix + "filter", "sellerPageName")
        params.addPair(FeatureStrings.pagePrefix + "filter", "name")
    }
}
