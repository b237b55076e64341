/*
 * Sets on the page event a TrackingAction of kind 0 that wraps values and name in a two-entry map.
 */
package app.seller.analytics

import analytics.pageview.PageEvent

class ScanResultValuesEvent(
    private val values: String,
    private val name: String
) : (PageEvent) -> Unit {
    override fun invoke(pageEvent: PageEvent) {
        // Kind 0 makes TrackingAction add this map under "scanResult" along with the overlay and
        // page names.
        pageEvent.setListener(TrackingAction(mapOf("values" to values, "name" to name), 0))
    }
}
