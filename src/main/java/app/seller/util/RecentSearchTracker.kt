/*
 * Adds recent-search module fields and the search terms to an event params builder, deriving
 * module and page names from FeatureStrings.labelSecondary.
 */
package app.seller.util

import analytics.pageview.EventParamsBuilder

class RecentSearchTracker(val searchTerms: String) : (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        builder.addPair(FeatureStrings.labelSecondary + "SearchRecents", "moduleName")
        builder.addPair(FeatureStrings.labelSecondary + "Search", "moduleType")
        // substringBefore runs only when labelSecondary is non-null; "Search" is always appended.
        builder.addPair(FeatureStrings.labelSecondary?.let { it.substringBefore("L") } + "Search", "sellerPageName")
        builder.addPair(searchTerms, "RecentSearchTerms")
    }
}
