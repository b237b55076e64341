/*
 * Listener installed by ExtraViewAttributesTracker; each attributes entry goes to the builder as
 * value, then key.
 */
package tracking

import analytics.pageview.EventParamsBuilder

class ExtraAttributesApplier(val attributes: Map<String, String>) : Function1<EventParamsBuilder, Unit> {

    override fun invoke(it: EventParamsBuilder) {
        for ((key, value) in attributes) {
            it.addPair(value, key)
        }
    }
}
