/*
 * Starts a page view for the message center page in the updates context and tracks one event
 * carrying only the extras entries.
 */
package accessibility2

import analytics.pageview.PageEventTracker
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import analytics.pageview.trackPageView

class MapTrackLauncher(private val extras: Map<String, String>): (PageEventTracker) -> Unit {

    override fun invoke(pt: PageEventTracker) {
        pt.trackPageView(PageEnum.messageCenter, ContextEnum.updates,
            block = MapTrackAction(extras))
    }
}
