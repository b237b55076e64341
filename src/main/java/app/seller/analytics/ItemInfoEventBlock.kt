/*
 * Links a page view to its parameters by setting ItemInfoTracker, built from the same three
 * values, as the subscriber's listener.
 */
package app.seller.analytics

import analytics.pageview.PageSubscriber

class ItemInfoEventBlock(
    private val itemName: String?, private val itemId: String?, private val extras: Map<String, String>
) : (PageSubscriber) -> Unit {
    override fun invoke(subscriber: PageSubscriber) {
        subscriber.setListener(ItemInfoTracker(itemName, itemId, extras))
    }
}
