/*
 * Records a click on the carrier-detail input box. It adds fixed button, module and name pairs,
 * then the single value string, then each extra as value-then-key.
 */
package accessibility

import analytics.pageview.EventParamsBuilder

class InputBoxClickEvent(
    private val value: String, private val extras: Map<String, String>
) : (EventParamsBuilder) -> Unit {

    override fun invoke(eventParamsBuilder: EventParamsBuilder) {
        eventParamsBuilder.addPair("inputBox", "buttonName")
        eventParamsBuilder.addPair("carrierDetailSelectionClick", "moduleName")
        eventParamsBuilder.addPair("carrierDetailSelection", "moduleType")
        eventParamsBuilder.addPair("inputBoxClick", "name")
        eventParamsBuilder.addPair(this.value, "value")
        // Extras come after the fixed pairs, in the iteration order of the map passed in.
        for (entry in this.extras.entries) {
            eventParamsBuilder.addPair(entry.value, entry.key)
        }
    }

}
