/*
 * Fills the builder for the "editShipment" button in the ShipmentOptionAction module, with no
 * "name" pair. The values map comes next, then each extra entry in insertion order.
 */
package accessibility

import analytics.pageview.EventParamsBuilder
import java.util.LinkedHashMap

class EditShipmentTracking(
    private val values: Map<String, String>,
    private val entries: LinkedHashMap<String, String>
) : (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        builder.addPair("editShipment", "buttonName")
        builder.addPair("ShipmentOptionActionClick", "moduleName")
        builder.addPair("ShipmentOptionAction", "moduleType")
        builder.addMap(values, "values")
        entries.forEach { builder.addPair(it.value, it.key) }
    }
}
