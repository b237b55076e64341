package app.notifications4

import analytics.pageview.EventParamsBuilder

class NavigationTracker(

        private val extras: Map<String, String>

) : (EventParamsBuilder) -> Unit {

    override fun invoke(builder: EventParamsBuilder) {
        builder.addPair(value = "navigationTop",    key = "moduleName")
        builder.addPair(value = "navigation",       key = "moduleType")
        builder.addPair(value = "hamburgerMenu",    key = "buttonName")

        // Extras are added after the fixed pairs, so a key such as buttonName can appear twice; an
        // empty map adds nothing.
        for ((k,v) in extras) {
            builder.addPair(key = k, value = v)
        }
    }
}
