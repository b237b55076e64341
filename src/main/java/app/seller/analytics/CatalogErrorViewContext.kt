/*
 * Tags every builder it is applied to with the seller page name of the catalog error view.
 */
package app.seller.analytics

import analytics.pageview.EventParamsBuilder

internal object CatalogErrorViewContext : (EventParamsBuilder) -> Unit {

    override fun invoke(params: EventParamsBuilder) {
        params.addPair("catalogErrorView", "sellerPageName")
    }
}
