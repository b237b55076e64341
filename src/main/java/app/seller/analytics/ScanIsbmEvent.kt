/*
 * Stateless singleton for the scan button; only buttonName differs from ClearIsbmInputEvent's four
 * pairs.
 */
package app.seller.analytics

import analytics.pageview.EventParamsBuilder

object ScanIsbmEvent : (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        with(builder) {
            addPair("scan", "buttonName")
            addPair("isbmInputClick", "moduleName")
            addPair("isbmInput", "moduleType")
            addPair("isbmAddItem", "sellerPageName")
        }
    }
}
