/*
 * Builds parameters for a click in the home page top navigation, deriving the name from the link
 * clicked.
 */
package home.analytics

import analytics.pageview.EventParamsBuilder

internal class NavigationTopClickEvent(
    private val linkName: String
) : (EventParamsBuilder) -> Unit {
    override fun invoke(params: EventParamsBuilder) {
        params.addPair("navigationTopClick", "moduleName")
        params.addPair("navigationTop", "moduleType")
        params.addPair("homePage", "sellerPageName")
        // The name is the link name with Click appended; for example, a link name of help gives
        // helpClick.
        params.addPair("${linkName}Click", "name")
    }
}
