/*
 * Fills an EventParamsBuilder for the "ackCancellationClick" event: fixed pairs for button, module
 * and type, then the values map under "values", then every extra entry.
 */
package accessibility

import analytics.pageview.EventParamsBuilder
import java.util.LinkedHashMap

class AckCancellationTracking(
    private val values: Map<String, String>,
    private val entries: LinkedHashMap<String, String>
) : (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        builder.addPair("ackCancellation", "buttonName")
        builder.addPair("customerCancelClick", "moduleName")
        builder.addPair("customerCancel", "moduleType")
        builder.addPair("ackCancellationClick", "name")
        builder.addMap(values, "values")
        // Extra entries go in value first, like the fixed pairs above, in the LinkedHashMap's
        // insertion order.
        entries.forEach { builder.addPair(it.value, it.key) }
    }
}
