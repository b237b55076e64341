/*
 * Sets the page name to the edit-price page, then copies each attribute entry into the builder,
 * value before key.
 */
package app.seller.analytics

import analytics.pageview.EventParamsBuilder

internal class CatalogPriceEvent(
    private val attributes: Map<String, String>
) : (EventParamsBuilder) -> Unit {

    override fun invoke(params: EventParamsBuilder) {
        params.addPair("editCatalogPrice", "pageName")

        for ((key, value) in attributes) {
            params.addPair(value, key)
        }
    }
}
