/*
 * Adds tracking pairs built from the enter-code fragment's phone status and referrer to an event
 * params builder, reading both from navArgs on each invocation.
 */
package app.auth.nav

import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorBaseFragment
import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorEnterCodeFragment
import analytics.pageview.EventParamsBuilder as PageEventTrackerBuilder

class EnterCodeFragmentResultLambda(
    val fragment: PhoneCollectorEnterCodeFragment
) : Function1<PageEventTrackerBuilder, Unit> {
    override fun invoke(builder: PageEventTrackerBuilder) {
        // The second value is the referrer; the Auth enter-code lambdas pass flowName in that
        // position instead.
        val pairs = PhoneCollectorBaseFragment.buildTrackingPairs(
            fragment.navArgs.phoneStatus,
            fragment.navArgs.referrer
        )
        builder.addPairs(*pairs)
    }
}
