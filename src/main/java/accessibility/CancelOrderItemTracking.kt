/*
 * Fills the builder for the "cancelItem" button in the cancelOrderItem module. It sets no "name"
 * pair, so only button, module and type go in, followed by the values map and the extra entries.
 */
package accessibility

import analytics.pageview.EventParamsBuilder
import java.util.LinkedHashMap

class CancelOrderItemTracking(
    private val values: Map<String, String>,
    private val entries: LinkedHashMap<String, String>
) : (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        builder.addPair("cancelItem", "buttonName")
        builder.addPair("cancelOrderItemClick", "moduleName")
        builder.addPair("cancelOrderItem", "moduleType")
        builder.addMap(values, "values")
        entries.forEach { builder.addPair(it.value, it.key) }
    }
}
