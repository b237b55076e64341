/*
 * Adds tracking pairs built from two strings captured at construction to an event params builder.
 */
package app.auth.nav

import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorBaseFragment
import analytics.pageview.EventParamsBuilder as PageEventTrackerBuilder

class BaseFragmentResultCopyLambda(
    val fragment: PhoneCollectorBaseFragment,
    val firstArg: String,
    val secondArg: String
) : Function1<PageEventTrackerBuilder, Unit> {
    override fun invoke(builder: PageEventTrackerBuilder) {
        // firstArg goes first and secondArg second, so the order at the construction site sets the
        // pair order.
        val pairs = PhoneCollectorBaseFragment.buildTrackingPairs(firstArg, secondArg)
        builder.addPairs(*pairs)
    }
}
