/*
 * Tracks the update-nudge page view in the lists context. The layout and attributes are passed
 * unchanged to UpdateNudgeViewAction, which watches the view and observes the attributes.
 */
package app.seller.analytics

import analytics.pageview.PageEventTracker
import android.widget.LinearLayout
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import analytics.pageview.trackPageView

class UpdateNudgeEvent(
    private val view: LinearLayout,
    private val attributes: Map<String, String>
) : (PageEventTracker) -> Unit {

    override fun invoke(tracker: PageEventTracker) {
        tracker.trackPageView(PageEnum.updateNudge, ContextEnum.lists, UpdateNudgeViewAction(view, attributes))
    }
}
