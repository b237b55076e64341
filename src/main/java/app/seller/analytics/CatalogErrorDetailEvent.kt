/*
 * Builds parameters for closing the catalog error detail with the cross button. It adds the
 * nullable item id and error message between the fixed module pairs, then every supplied
 * attribute.
 */
package app.seller.analytics

import analytics.pageview.EventParamsBuilder

internal class CatalogErrorDetailEvent(
    private val itemId: String?,
    private val errorMessage: String?,
    private val attributes: Map<String, String>
) : (EventParamsBuilder) -> Unit {

    override fun invoke(params: EventParamsBuilder) {
        params.addPair("catalogErrorDetailView", "moduleName")
        params.addPair(itemId, "itemId")
        params.addPair(errorMessage, "errorMessage")
        params.addPair("catalogErrorDetail", "moduleType")
        params.addPair("crossCloseClick", "buttonName")

        for ((key, value) in attributes) {
            params.addPair(value, key)
        }
    }
}
