package app.seller.util

import analytics.pageview.EventParamsBuilder

object ClearFilterTracker : (EventParamsBuilder) -> Unit {

    override fun invoke(params: EventParamsBuilder) {
        params.addPair(FeatureStrings.pagePrefix + "FilterClear", "moduleName")
        params.addPair(FeatureStrings.pagePrefix + "Filter", "moduleType")
        params.addPair(FeatureStrings.pagePrefix + "FilterView", "sellerPageName")
    }
}
