/*
 * Stateless singleton for the cross tap on the scanner bottom sheet. The same literal is used for
 * pageName and sellerPageName.
 */
package app.seller.analytics

import analytics.pageview.EventParamsBuilder

object ScannerBottomSheetClickEvent : (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        with(builder) {
            addPair("scannerBottomSheetClick", "moduleName")
            addPair("scannerBottomSheet", "moduleType")
            addPair("cross", "buttonName")
            addPair("scannerResult", "pageName")
            addPair("scannerResult", "sellerPageName")
        }
    }
}
