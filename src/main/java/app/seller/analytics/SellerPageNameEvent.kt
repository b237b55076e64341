/*
 * Writes the same page name under two keys, sellerPageName and name, so both carry an identical
 * value.
 */
package app.seller.analytics

import analytics.pageview.EventParamsBuilder

class SellerPageNameEvent(
    private val sellerPageName: String
) : (EventParamsBuilder) -> Unit {

    override fun invoke(params: EventParamsBuilder) {
        params.addPair(sellerPageName, "sellerPageName")
        params.addPair(sellerPageName, "name")
    }
}
