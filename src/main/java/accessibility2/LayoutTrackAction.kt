/*
 * Starts a page view for the message center page in the updates context and hands it a watch block
 * of kind 0, so the layout is watched with ExtrasTrack as its listener.
 */
package accessibility2

import android.widget.LinearLayout
import analytics.pageview.PageEventTracker
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import analytics.pageview.trackPageView

class LayoutTrackAction(private val layout: LinearLayout,
                        private val extras: Map<String, String>): (PageEventTracker) -> Unit {

    override fun invoke(pt: PageEventTracker) {
        pt.trackPageView(PageEnum.messageCenter, ContextEnum.updates,
            block = LayoutWatchAction(layout, extras, 0))
    }
}
