/*
 * Builds the full parameter set for a click in the isbm item detail. Unlike the map-based events,
 * it takes a single string and stores it under the value key.
 */
package app.seller.analytics

import analytics.pageview.EventParamsBuilder

internal class IsbmDetailEvent(
    private val value: String
) : (EventParamsBuilder) -> Unit {

    override fun invoke(params: EventParamsBuilder) {
        params.addPair("viewOnAcme", "buttonName")
        params.addPair("isbmDetailClick", "moduleName")
        params.addPair("isbmDetail", "moduleType")
        params.addPair("isbmItemDetail", "sellerPageName")
        params.addPair(value, "value")
    }
}
