/*
 * Builds the parameters for the "cancelItemClick" event in the order action menu. It uses the same
 * button name, "cancelItem", as CancelOrderItemTracking, but a different module.
 */
package accessibility

import analytics.pageview.EventParamsBuilder
import java.util.LinkedHashMap

class CancelItemActionTracking(
    private val values: Map<String, String>,
    private val entries: LinkedHashMap<String, String>
) : (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        builder.addPair("cancelItem", "buttonName")
        builder.addPair("orderActionMenuClick", "moduleName")
        builder.addPair("orderActionMenu", "moduleType")
        builder.addPair("cancelItemClick", "name")
        builder.addMap(values, "values")
        // The map key becomes the parameter name and the map value becomes its value.
        entries.forEach { builder.addPair(it.value, it.key) }
    }
}
