/*
 * Adds the item name and id under the keys itemName and itemId, then each attributes entry;
 * DynamicRuleLambda's id 0 branch installs it as a listener.
 */
package tracking

import analytics.pageview.EventParamsBuilder

class ItemTrackingAction(
    val itemName: String,
    val itemId: String,
    val attributes: Map<String, String>
) : Function1<EventParamsBuilder, Unit> {

    override fun invoke(it: EventParamsBuilder) {
        it.addPair(itemName, "itemName")
        it.addPair(itemId, "itemId")
        for ((key, value) in attributes) {
            it.addPair(value, key)
        }
    }
}
