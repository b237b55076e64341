/*
 * Records an order-details page view. trackPageView receives the orderDetails page and context
 * plus a ViewTrackingBlock, which has the layout watched and attaches a listener built from
 * values.
 */
package accessibility

import analytics.pageview.PageEventTracker
import analytics.pageview.PageEventTracker.PageEventTrackerDefaults
import analytics.pageview.trackPageView
import android.view.View
import android.widget.LinearLayout
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum

class OrderDetailsPageTracking(
    layout: LinearLayout,
    private val values: Map<String, String>
) : (PageEventTracker) -> Unit {
    /**
     * The layout is kept only as a View, the type ViewTrackingBlock takes.
     */
    private val view: View = layout
    override fun invoke(tracker: PageEventTracker) {
        tracker.trackPageView(
            PageEnum.orderDetails,
            ContextEnum.orderDetails,
            ViewTrackingBlock(view, values)
        )
    }
}
