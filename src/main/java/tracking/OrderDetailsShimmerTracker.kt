/*
 * Reports a page view whose callback, ViewAttributesTracker, watches the shimmer layout and adds
 * the attributes through AttributesEntryApplier; OrderDetailsLayoutTracker does the same with
 * ViewAttributesTrackerAlt and a LinearLayout.
 */
package tracking

import analytics.pageview.PageEventTracker
import analytics.pageview.trackPageView
import android.view.View
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.ui.shared.ShimmerLayout

class OrderDetailsShimmerTracker(view: ShimmerLayout, val attributes: Map<String, String>) : Function1<PageEventTracker, Unit> {

    /**
     * Widened to View for ViewAttributesTracker's constructor.
     */
    val view: View = view

    override fun invoke(tracker: PageEventTracker) {
        // Page is orderDetails and context is lists, the same pairing as OrderDetailsLayoutTracker's.
        tracker.trackPageView(PageEnum.orderDetails, ContextEnum.lists, ViewAttributesTracker(view, attributes))
    }
}
