/*
 * Listener that CancelItemOverlayBlock sets on the overlay's page event: it writes
 * "cancelItemOverlay" as both name and overlayName, then the values map and the extra entries.
 */
package accessibility

import analytics.pageview.EventParamsBuilder

class CancelItemFendeFen(
    private val values: Map<String, String>,
    private val entries: Map<String, String>
) : (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        builder.addPair("cancelItemOverlay", "name")
        builder.addPair("cancelItemOverlay", "overlayName")
        builder.addMap(values, "values")
        entries.forEach { builder.addPair(it.value, it.key) }
    }
}
