/*
 * Builds parameters for the review-error button in the catalog detail. It adds fixed module and
 * button names, the item id and item name, either of which may be null, then every extra attribute
 * in the map's iteration order.
 */
package app.seller.analytics

import analytics.pageview.EventParamsBuilder

class CatalogDetailReviewErrorEvent(
    private val itemId: String?,
    private val itemName: String?,
    private val attributes: Map<String, String>
) : (EventParamsBuilder) -> Unit {

    override fun invoke(params: EventParamsBuilder) {
        params.addPair("catalogDetailReviewErrorStart", "moduleName")
        params.addPair(itemId, "itemId")
        params.addPair(itemName, "itemName")
        params.addPair("catalogDetailReviewError", "moduleType")
        params.addPair("reviewError", "buttonName")

        for ((key, value) in attributes) {
            params.addPair(value, key)
        }
    }
}
