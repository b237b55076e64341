/*
 * Records an item-page view in the lists context and gives trackPageView a ViewTrackingBlock,
 * which watches the given layout and sets a listener that copies params into the event. A new
 * block is built on each call.
 */
package app.seller.analytics

import analytics.pageview.PageEventTracker
import android.widget.LinearLayout
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import analytics.pageview.trackPageView

internal class ItemPageViewTracker(
    private val view: LinearLayout,
    private val params: Map<String, String>
) :
    Function1<PageEventTracker, Unit> {
    override fun invoke(tracker: PageEventTracker): Unit = with(tracker) {
        trackPageView(PageEnum.itemPage, ContextEnum.lists, ViewTrackingBlock(view, params))
    }
}
