package tracking

import accessibility2.LayoutWatchAction
import analytics.pageview.PageEventTracker
import analytics.pageview.trackPageView
import android.view.View
import android.widget.LinearLayout
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum

class ItemPageLayoutTracker(layout: LinearLayout, val attributes: Map<String, String>) : Function1<PageEventTracker, Unit> {

    /**
     * Stored as a plain View so LayoutWatchAction receives the widened type.
     */
    val layout: View = layout

    override fun invoke(tracker: PageEventTracker) {
        // The final argument 1 selects LayoutWatchAction's behaviour; the attributes map is passed
        // through as given.
        tracker.trackPageView(PageEnum.itemPage, ContextEnum.lists, LayoutWatchAction(layout, attributes, 1))
    }
}
