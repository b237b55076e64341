/*
 * Records a scanner click in the carrier-detail module. It shares module pairs with
 * InputBoxClickEvent and UrlClickEvent, then appends each map entry, in insertion order, as
 * value-then-key.
 */
package accessibility

import analytics.pageview.EventParamsBuilder

class ScannerClickEvent(private val values: LinkedHashMap<String, String>) : (EventParamsBuilder) -> Unit {

    override fun invoke(eventParamsBuilder: EventParamsBuilder) {
        eventParamsBuilder.addPair("scanner", "buttonName")
        eventParamsBuilder.addPair("carrierDetailSelectionClick", "moduleName")
        eventParamsBuilder.addPair("carrierDetailSelection", "moduleType")
        eventParamsBuilder.addPair("scannerClick", "name")
        for (entrySet in values.entries) {
            eventParamsBuilder.addPair(entrySet.value, entrySet.key)
        }
    }

}
