/*
 * Tracks one event on the page subscriber whose parameters are the extras entries, built by
 * MapEventAction.
 */
package accessibility2

import analytics.pageview.PageSubscriber

class MapTrackAction(private val extras: Map<String, String>): (PageSubscriber) -> Unit {

    override fun invoke(subscriber: PageSubscriber) {
        subscriber.track(MapEventAction(extras))
    }
}
