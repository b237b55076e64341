/*
 * Pairs a search cache module name with an optional, nullable title.
 */
package app.search.state

data class SearchCacheDetails(
    val searchCacheModule: String,
    val title: String?
) {
}
