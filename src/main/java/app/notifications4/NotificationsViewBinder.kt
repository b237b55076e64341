/*
 * Configures a PageSubscriber: it watches the given view and installs a NotificationTracker built
 * from the same extras as the listener.
 */
package app.notifications4

import analytics.pageview.PageSubscriber
import android.view.View

class NotificationsViewBinder(

        private val view: View,
        private val extras: Map<String, String>

) : (PageSubscriber) -> Unit {

    override fun invoke(subscriber: PageSubscriber) {
        subscriber.watch(view)
        subscriber.setListener(NotificationTracker(extras))
    }
}
