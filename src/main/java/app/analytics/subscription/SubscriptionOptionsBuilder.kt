/*
 * Fills an event-parameter builder in a fixed order: the module name, then an item-details map,
 * then every extra option under its own key.
 */
package app.analytics.subscription

import analytics.pageview.EventParamsBuilder

class SubscriptionOptionsBuilder(
    private val itemId: String,
    private val extraOptions: Map<String, Any>,
) : (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        builder.addPair("subscriptionOptions", "moduleName")
        // The quantity entry is always null here, so the filtered map holds only usitemId.
        mapOf(
            "itemQuantity" to null,
            "usitemId" to itemId,
        ).filterValues { it != null }.let { map ->
            builder.addPair(map, "itemDetails")
        }
        for (entry in extraOptions.entries) {
            builder.addPair(entry.value, entry.key)
        }
    }
}
