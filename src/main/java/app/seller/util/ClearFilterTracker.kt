/*
 * Adds the fixed page-view parameters for clearing filters, each built from
 * FeatureStrings.labelPrimary plus a suffix.
 */
package app.seller.util

import analytics.pageview.EventParamsBuilder

object ClearFilterTracker : (EventParamsBuilder) -> Unit {

    override fun invoke(params: EventParamsBuilder) {
        params.addPair(FeatureStrings.labelPrimary + "FilterClear", "moduleName")
        params.addPair(FeatureStrings.labelPrimary + "Filter", "moduleType")
        params.addPair(FeatureStrings.labelPrimary + "FilterView", "sellerPageName")
    }
}
