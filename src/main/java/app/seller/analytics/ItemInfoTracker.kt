/*
 * Fills an EventParamsBuilder with the item name and id, then extras; both nullable values go to
 * addPair unchanged.
 */
package app.seller.analytics

import analytics.pageview.EventParamsBuilder

class ItemInfoTracker(
    private val itemName: String?, private val itemId: String?, private val extras: Map<String, String>
) : (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        with(builder) {
            addPair(itemName, "itemName")
            addPair(itemId, "itemId")
            // Extras come after itemId, value first, in the map's iteration order.
            extras.forEach { (k, v) ->
                addPair(v, k)
            }
        }
    }
}
