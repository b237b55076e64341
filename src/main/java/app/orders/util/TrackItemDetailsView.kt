/*
 * Records an item-details page view in the lists context. Its subscriber watches the given shimmer
 * layout and attaches the caller's entries as event parameters.
 */
package app.orders.util

import analytics.pageview.PageEventTracker
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.ui.shared.ShimmerLayout
import analytics.pageview.trackPageView

class TrackItemDetailsView(private val view: ShimmerLayout, private val entries: Map<String, Any?>) : Function1<PageEventTracker, Unit> {
    override fun invoke(tracker: PageEventTracker) {
        tracker.trackPageView(PageEnum.itemDetails, ContextEnum.lists, TrackViewWithEntries(view, entries))
    }
}
