/*
 * Adds search-scope module fields and the query to an event params builder, deriving names from
 * FeatureStrings.labelSecondary.
 */
package app.seller.util

import analytics.pageview.EventParamsBuilder

class SearchScopeTracker(val query: String) : (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        builder.addPair(FeatureStrings.labelSecondary + "SearchScope", "moduleName")
        builder.addPair(FeatureStrings.labelSecondary + "Search", "moduleType")
        // Keeps the text before the first "L", or the whole label when it has no "L".
        builder.addPair(FeatureStrings.labelSecondary?.let { it.substringBefore("L") } + "Search", "sellerPageName")
        builder.addPair(query, "searchQuery")
    }
}
