/*
 * Sets fixed buttonName, moduleName and moduleType pairs for a list item click, then appends every
 * attributes entry, value first.
 */
package tracking

import analytics.pageview.EventParamsBuilder

class InventoryItemClickTracker(val attributes: Map<String, String>) : Function1<EventParamsBuilder, Unit> {

    override fun invoke(it: EventParamsBuilder) {
        it.addPair("item", "buttonName")
        it.addPair("quateMexListItemClick", "moduleName")
        it.addPair("quateMexListItem", "moduleType")
        for ((key, value) in attributes) {
            it.addPair(value, key)
        }
    }
}
