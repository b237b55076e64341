/*
 * Sets, on a page subscriber, a listener that adds referrer-based tracking pairs for the
 * enter-code fragment.
 */
package app.auth.nav

import analytics.pageview.observe
import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorEnterCodeFragment
import analytics.pageview.PageSubscriber

class EnterCodeFragmentLambda(
    val fragment: PhoneCollectorEnterCodeFragment
) : Function1<PageSubscriber, Unit> {
    override fun invoke(subscriber: PageSubscriber) {
        // A new listener object is built on each call.
        subscriber.setListener(EnterCodeFragmentResultLambda(fragment))
    }
}
