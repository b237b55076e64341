/*
 * Stateless singleton for the submit tap on item detail. Unlike its sibling taps, it names
 * "isbmAddOffer" as the seller page.
 */
package app.seller.analytics

import analytics.pageview.EventParamsBuilder

object SubmitOfferEvent : (EventParamsBuilder) -> Unit{
    override fun invoke(builder: EventParamsBuilder){
        with(builder) {
            addPair("submit", "buttonName")
            addPair("isbmItemDetailClick", "moduleName")
            addPair("isbmItemDetail", "moduleType")
            addPair("submitClick", "name")
            addPair("isbmAddOffer", "sellerPageName")
        }
    }
}
