/*
 * Records a your-returns page view in the returns context. Its subscriber watches the layout and
 * adds the string entries as event parameters.
 */
package app.orders.util

import analytics.pageview.PageEventTracker
import android.widget.LinearLayout
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import analytics.pageview.trackPageView

class TrackYourReturnsView(private val view: LinearLayout, private val entries: Map<String, String>) : Function1<PageEventTracker, Unit> {
    override fun invoke(tracker: PageEventTracker) {
        tracker.trackPageView(PageEnum.yourReturns, ContextEnum.returns, TrackViewWithStringEntries(view, entries))
    }
}
