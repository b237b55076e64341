/*
 * Sets fixed buttonName, moduleName and moduleType pairs for the item detail view click, then adds
 * each attributes entry, value first.
 */
package tracking

import analytics.pageview.EventParamsBuilder

class ItemDetailViewClickTracker(val attributes: Map<String, String>) : Function1<EventParamsBuilder, Unit> {

    override fun invoke(it: EventParamsBuilder) {
        it.addPair("view", "buttonName")
        it.addPair("wfsItemDetailViewClick", "moduleName")
        it.addPair("wfsItemDetailView", "moduleType")
        for ((key, value) in attributes) {
            it.addPair(value, key)
        }
    }
}
