/*
 * Sends a "scanResult" action in the barcode-scanning context. The values and name pass to
 * ScanResultValuesEvent.
 */
package app.seller.analytics

import analytics.pageview.PageEventTracker
import com.miroro.analytics.schema.ContextEnum

class ScanResultScanEvent(
    private val values: String,
    private val name: String
) : (PageEventTracker) -> Unit {
    override fun invoke(tracker: PageEventTracker) {
        // The null argument is passed as given; the last argument fills the event's parameters.
        tracker.trackAction("scanResult", ContextEnum.scanningBarcode, null, ScanResultValuesEvent(values, name))
    }
}
