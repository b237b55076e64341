/*
 * Sets a page subscriber to watch a view and uses a listener that copies the given entries into
 * event parameters.
 */
package app.orders.util

import android.view.View
import analytics.pageview.PageSubscriber

class TrackViewWithEntries(private val view: View, private val entries: Map<String, Any?>) : Function1<PageSubscriber, Unit> {
    override fun invoke(subscriber: PageSubscriber) {
        subscriber.watch(view)
        subscriber.setListener(AddTrackingEntries(entries))
    }
}
