/*
 * Describes a details-button click as event parameters: four fixed pairs, then the whole values
 * map under one key, then every extra in insertion order.
 */
package accessibility

import analytics.pageview.EventParamsBuilder

class DetailsClickEvent(
    private val values: Map<String, String?>,
    private val extras: LinkedHashMap<String, String>
) : (EventParamsBuilder) -> Unit {

    override fun invoke(eventParamsBuilder: EventParamsBuilder) {
        eventParamsBuilder.addPair("details", "buttonName")
        eventParamsBuilder.addPair("poDetailClick", "moduleName")
        eventParamsBuilder.addPair("poDetail", "moduleType")
        eventParamsBuilder.addPair("detailsClick", "name")
        // Values may hold nulls, and the map is passed as one parameter rather than flattened into
        // separate pairs.
        eventParamsBuilder.addPair(this.values, "values")
        for (entry in this.extras.entries) {
            eventParamsBuilder.addPair(entry.value, entry.key)
        }
    }

}
