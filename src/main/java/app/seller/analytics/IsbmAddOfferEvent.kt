/*
 * Fills an event with the isbmAddOffer name and seller page name, and nests the supplied page
 * details under the page key through addMap.
 */
package app.seller.analytics

import analytics.pageview.EventParamsBuilder

internal class IsbmAddOfferEvent(private val pageDetails: Map<String, String>) :
    Function1<EventParamsBuilder, Unit> {
    override fun invoke(builder: EventParamsBuilder): Unit = with(builder) {
        addPair("isbmAddOffer", "name")
        addMap(pageDetails, "page")
        addPair("isbmAddOffer", "sellerPageName")
    }
}
