/*
 * Adds tracking pairs built from two strings fixed when the lambda is created to an event params
 * builder.
 */
package app.auth.nav

import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorBaseFragment
import analytics.pageview.EventParamsBuilder as PageEventTrackerBuilder

class BaseFragmentResultLambda(
    val fragment: PhoneCollectorBaseFragment,
    val firstArg: String,
    val secondArg: String
) : Function1<PageEventTrackerBuilder, Unit> {
    override fun invoke(builder: PageEventTrackerBuilder) {
        // The strings are captured values, so later changes on the fragment do not change what is
        // reported.
        val pairs = PhoneCollectorBaseFragment.buildTrackingPairs(firstArg, secondArg)
        builder.addPairs(*pairs)
    }
}
