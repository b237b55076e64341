/*
 * Fills the builder for "printOrderClick" in the order action menu, the same module and type as
 * AcknowledgeOrderTracking and CancelItemActionTracking. It then adds the values map under
 * "values" and appends each extra entry.
 */
package accessibility

import analytics.pageview.EventParamsBuilder
import java.util.LinkedHashMap

class PrintOrderTracking(
    private val values: Map<String, String>,
    private val entries: LinkedHashMap<String, String>
) : (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        builder.addPair("printOrder", "buttonName")
        builder.addPair("orderActionMenuClick", "moduleName")
        builder.addPair("orderActionMenu", "moduleType")
        builder.addPair("printOrderClick", "name")
        builder.addMap(values, "values")
        entries.forEach { builder.addPair(it.value, it.key) }
    }
}
