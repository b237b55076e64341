package app.seller.util

import analytics.pageview.PageSubscriber

object MenuClickDispatcher : (PageSubscriber) -> Unit {

    override fun invoke(subscriber: PageSubscriber) {
        subscriber.observe(MenuNameTracker)
    }
}
