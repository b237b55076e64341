/*
 * Reports an itemDetails page view in the lists context whose callback,
 * ExtraViewAttributesTracker, watches the shimmer layout and adds the attributes map.
 */
package tracking

import analytics.pageview.PageEventTracker
import analytics.pageview.trackPageView
import android.view.View
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.ui.shared.ShimmerLayout

class ItemDetailsShimmerTracker(view: ShimmerLayout, val attributes: Map<String, String>) : Function1<PageEventTracker, Unit> {

    /**
     * Held as a plain View because ExtraViewAttributesTracker takes a View.
     */
    val view: View = view

    override fun invoke(tracker: PageEventTracker) {
        tracker.trackPageView(PageEnum.itemDetails, ContextEnum.lists, ExtraViewAttributesTracker(view, attributes))
    }
}
