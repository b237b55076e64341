/*
 * Sets HomePageEvent as the listener, so home page events carry the home page name.
 */
package home.analytics

import analytics.pageview.PageSubscriber

internal object HomePageContextAction : (PageSubscriber) -> Unit {
    override fun invoke(context: PageSubscriber) {
        context.setListener(HomePageEvent)
    }
}
