/*
 * Fills an event builder with fixed search-result button, module and seller page pairs. It then
 * adds the candidate's toString text under the value key.
 */
package app.orders.util

import analytics.pageview.EventParamsBuilder
import candidate.Candidate

class TrackSearchResultClick(private val value: Candidate) : Function1<EventParamsBuilder, Unit> {
    override fun invoke(builder: EventParamsBuilder) {
        with(builder) {
            addPair("selectItem", "buttonName")
            addPair("searchResultClick", "moduleName")
            addPair("searchResult", "moduleType")
            addPair("isbmSearchResult", "sellerPageName")
            addPair(value.toString(), "value")
        }
    }
}
