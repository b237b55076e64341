/*
 * Records an options page view in the global-navigation context, passing MenuClickDispatcher to
 * the page event tracker.
 */
package app.seller.util

import analytics.pageview.PageEventTracker
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum

object OptionsNavigationTracker : (PageEventTracker) -> Unit {
    override fun invoke(tracker: PageEventTracker) {
        tracker.trackPageView(PageEnum.options, ContextEnum.globalNavigation, null, null, MenuClickDispatcher)
    }
}
