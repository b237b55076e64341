/*
 * Records a page view for the notifications page in the account context. A NotificationsViewBinder
 * built from the layout and extras is passed as the block argument.
 */
package app.notifications4

import analytics.pageview.PageEventTracker
import android.widget.FrameLayout
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import analytics.pageview.trackPageView

class NotificationsPageLauncher(

        private val layout: FrameLayout,
        private val extras: Map<String, String>

) : (PageEventTracker) -> Unit {

    override fun invoke(tracker: PageEventTracker) {
        tracker.trackPageView(PageEnum.notifications, ContextEnum.account, block = NotificationsViewBinder(layout, extras))
    }
}
