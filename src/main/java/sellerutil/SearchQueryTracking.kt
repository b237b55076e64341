package sellerutil

import analytics.pageview.EventParamsBuilder

/**
 * Parameters of the search event that a search field sends when a search starts: the typed query.
 */
class SearchQueryTracking(private val query: String) : (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        // addPair takes the value first and the key second
        builder.addPair(query, "query")
    }
}
