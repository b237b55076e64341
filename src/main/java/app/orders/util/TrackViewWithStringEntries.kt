/*
 * Works like TrackViewWithEntries for string-only entries: it watches the view and attaches the
 * entries as event parameters through its listener.
 */
package app.orders.util

import android.view.View
import analytics.pageview.PageSubscriber

class TrackViewWithStringEntries(private val view: View, private val entries: Map<String, String>) : Function1<PageSubscriber, Unit> {
    override fun invoke(subscriber: PageSubscriber) {
        subscriber.watch(view)
        subscriber.setListener(AddStringTrackingEntries(entries))
    }
}
