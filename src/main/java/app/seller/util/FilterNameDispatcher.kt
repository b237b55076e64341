/*
 * Registers FilterNameTracker on a page subscriber; ListsPageTracker passes this object to
 * trackPageView.
 */
package app.seller.util

import analytics.pageview.observe
import analytics.pageview.PageSubscriber

object FilterNameDispatcher : (PageSubscriber) -> Unit {

    override fun invoke(subscriber: PageSubscriber) {
        subscriber.observe(FilterNameTracker)
    }
}
