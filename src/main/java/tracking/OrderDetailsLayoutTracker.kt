/*
 * Reports a page view whose callback, ViewAttributesTrackerAlt, watches the given layout and then
 * adds the attributes map through ViewAttributesApplier.
 */
package tracking

import analytics.pageview.PageEventTracker
import analytics.pageview.trackPageView
import android.view.View
import android.widget.LinearLayout
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum

class OrderDetailsLayoutTracker(view: LinearLayout, val attributes: Map<String, String>) : Function1<PageEventTracker, Unit> {

    /**
     * Widened to View because ViewAttributesTrackerAlt takes a View.
     */
    val view: View = view

    override fun invoke(tracker: PageEventTracker) {
        // Page is orderDetails and context is lists, the same pairing as OrderDetailsShimmerTracker's.
        tracker.trackPageView(PageEnum.orderDetails, ContextEnum.lists, ViewAttributesTrackerAlt(view, attributes))
    }
}
