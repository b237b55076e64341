/*
 * Gives a page subscriber an AuthPhoneStateCallback as its listener, so the page view event gets
 * the same tracking pairs as the taps.
 */
package app.auth.nav

import analytics.pageview.PageSubscriber
import com.miroro.glass.auth.ui.phonecollector.AuthPhoneCollectorFragment

class AuthPhoneNavigationCallback(private val fragment: AuthPhoneCollectorFragment) : (PageSubscriber) -> Unit {
    override fun invoke(subscriber: PageSubscriber) {
        subscriber.setListener(AuthPhoneStateCallback(fragment))
    }
}
