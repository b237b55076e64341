/*
 * Attaches EnterPhoneStateCallback as the page subscriber's listener, so the page view event
 * carries the pairs built from the fragment's args.
 */
package app.auth.nav

import analytics.pageview.PageSubscriber
import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorEnterPhoneFragment

class EnterPhoneNavigationCallback(private val fragment: PhoneCollectorEnterPhoneFragment) : (PageSubscriber) -> Unit {
    override fun invoke(subscriber: PageSubscriber) {
        subscriber.setListener(EnterPhoneStateCallback(fragment))
    }
}
