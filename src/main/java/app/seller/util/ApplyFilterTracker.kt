/*
 * Adds page-view parameters for applying a filter. Its moduleType and sellerPageName equal
 * ClearFilterTracker's, so the two differ only in moduleName.
 */
package app.seller.util

import analytics.pageview.EventParamsBuilder
import app.apollo.util.ApolloStringBuilders

class ApplyFilterTracker(val filterName: String) : (EventParamsBuilder) -> Unit {

    override fun invoke(params: EventParamsBuilder) {
        // moduleName is the startWith result with filterName appended after it.
        params.addPair(
            ApolloStringBuilders.startWith(FeatureStrings.labelPrimary, "Filter").append(filterName).toString(),
            "moduleName"
        )
        params.addPair(FeatureStrings.labelPrimary + "Filter", "moduleType")
        params.addPair(FeatureStrings.labelPrimary + "FilterView", "sellerPageName")
    }
}
