/*
 * Tracks the home page view in the home page context. Its block, HomePageContextAction, then
 * installs HomePageEvent as the listener.
 */
package home.analytics

import analytics.pageview.PageEventTracker
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import analytics.pageview.trackPageView

object HomePageViewEvent : (PageEventTracker) -> Unit {

    override fun invoke(context: PageEventTracker) {
        context.trackPageView(PageEnum.homePage, ContextEnum.homePage, HomePageContextAction)
    }
}
