/*
 * Sets up a page subscriber: it watches the given view, then registers a MapEntryTracker that
 * copies params into the event it builds.
 */
package app.seller.analytics

import analytics.pageview.PageSubscriber
import android.view.View

internal class ViewTrackingBlock(private val view: View, private val params: Map<String, String>) :
    Function1<PageSubscriber, Unit> {
    override fun invoke(subscriber: PageSubscriber): Unit = with(subscriber) {
        watch(view)
        setListener(MapEntryTracker(params))
    }
}
