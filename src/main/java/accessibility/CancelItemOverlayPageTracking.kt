/*
 * Records the cancel-item overlay as a tracked action in the orderDetails context. The chain runs
 * from the tracker through trackAction, then CancelItemOverlayBlock on the PageEvent, then
 * CancelItemFendeFen filling the builder, and both maps are carried all the way down.
 */
package accessibility

import analytics.pageview.PageEventTracker
import analytics.pageview.PageEventTracker.PageEventTrackerDefaults
import com.miroro.analytics.schema.ContextEnum
import java.util.LinkedHashMap

class CancelItemOverlayPageTracking(
    private val values: Map<String, String>,
    private val entries: LinkedHashMap<String, String>
) : (PageEventTracker) -> Unit {
    override fun invoke(tracker: PageEventTracker) {
        // The "cancelItemOverlay" action name matches the overlay name set by
        // CancelItemFendeFen.
        PageEventTrackerDefaults.trackAction(
            tracker,
            "cancelItemOverlay",
            ContextEnum.orderDetails,
            CancelItemOverlayBlock(values, entries)
        )
    }
}
