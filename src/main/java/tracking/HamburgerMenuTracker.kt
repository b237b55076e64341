/*
 * Sets fixed buttonName, moduleName and moduleType pairs for the hamburger menu click, then adds
 * each attributes entry as value and key.
 */
package tracking

import analytics.pageview.EventParamsBuilder

class HamburgerMenuTracker(val attributes: Map<String, String>) : Function1<EventParamsBuilder, Unit> {

    override fun invoke(eventParams: EventParamsBuilder) {
        eventParams.addPair("hamburgerMenu", "buttonName")
        eventParams.addPair("navigationTopClick", "moduleName")
        eventParams.addPair("navigation", "moduleType")
        for ((key, value) in attributes) {
            eventParams.addPair(value, key)
        }
    }
}
