package accessibility

import analytics.pageview.PageEventTracker
import app.fendefen.OverlayCallback
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum

/**
 * Page view for order details whose params come from OverlayCallback, built from the map and the
 * number 2.
 */
class OrderDetailsPageTrackerWithMap(private val values: LinkedHashMap<String, String>) :
    (PageEventTracker) -> Unit {

    override fun invoke(pageEventTracker: PageEventTracker) {
        pageEventTracker.trackPageView(
            PageEnum.orderDetails,
            ContextEnum.orderDetails,
            null,
            null,
            OverlayCallback(values, 2)
        )
    }

}
