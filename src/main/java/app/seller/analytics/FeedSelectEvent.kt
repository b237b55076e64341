/*
 * Fills an EventParamsBuilder for choosing a feed from the feed list, using three fixed pairs.
 */
package app.seller.analytics

import analytics.pageview.EventParamsBuilder

class FeedSelectEvent(
    private val extras: Map<String, String>
) : (EventParamsBuilder) -> Unit{
    override fun invoke(builder: EventParamsBuilder){
        with(builder) {
            addPair("feedSelect", "buttonName")
            addPair("feedListClick", "moduleName")
            addPair("feedList", "moduleType")
            // Feed-specific data arrives only through extras, added last in map order.
            extras.forEach { (k, v) ->
                addPair(v, k)
            }
        }
    }
}
