/*
 * Tracks the same order-details page view as OrderDetailsPageTracker. It hands the subscriber step
 * to an OverlayCallback built from one ordered map instead of separate values and extras.
 */
package accessibility

import analytics.pageview.PageEventTracker
import analytics.pageview.PageSubscriber
import app.fendefen.OverlayCallback
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum

class OrderDetailsPageTrackerWithMap(private val values: LinkedHashMap<String, String>) :
    (PageEventTracker) -> Unit {

    override fun invoke(pageEventTracker: PageEventTracker) {
        // The cast on the last argument is checked at runtime only against the one-argument
        // function interface, because its parameter and return types are erased.
        pageEventTracker.trackPageView(
            PageEnum.orderDetails,
            ContextEnum.orderDetails,
            null,
            null,
            // Callback 2 of OverlayCallback takes the page subscriber and returns Unit.
            OverlayCallback(values, 2) as (PageSubscriber) -> Unit
        )
    }

}
