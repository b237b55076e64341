/*
 * Records a URL click in the carrier-detail module: the fixed pairs, then the single value under
 * the value key, then each extra as value-then-key.
 */
package accessibility

import analytics.pageview.EventParamsBuilder

class UrlClickEvent(private val value: String, private val extras: Map<String, String>) :
    (EventParamsBuilder) -> Unit {

    override fun invoke(eventParamsBuilder: EventParamsBuilder) {
        eventParamsBuilder.addPair("url", "buttonName")
        eventParamsBuilder.addPair("carrierDetailSelectionClick", "moduleName")
        eventParamsBuilder.addPair("carrierDetailSelection", "moduleType")
        eventParamsBuilder.addPair("urlClick", "name")
        eventParamsBuilder.addPair(value, "value")
        // Extras come last, in the iteration order of the map passed in.
        extras.forEach { extra: Map.Entry<String, String> ->
            eventParamsBuilder.addPair(
                extra.value,
                extra.key
            )
        }
    }

}
