package app.seller.util

import analytics.pageview.EventParamsBuilder

/** Parameters of a back event: the seller page that the back press leaves. */
class BackEventProperties(private val pageName: String) : (EventParamsBuilder) -> Unit {

    override fun invoke(params: EventParamsBuilder) {
        params.addPair(pageName, "sellerPageName")
    }
}
