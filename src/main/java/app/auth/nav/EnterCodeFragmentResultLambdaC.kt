/*
 * Adds phone-status and referrer tracking pairs to an event params builder.
 * EnterCodeFragmentSetupLambda attaches it to the submit button tap.
 */
package app.auth.nav

import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorBaseFragment
import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorEnterCodeFragment
import analytics.pageview.EventParamsBuilder as PageEventTrackerBuilder

class EnterCodeFragmentResultLambdaC(
    val fragment: PhoneCollectorEnterCodeFragment
) : Function1<PageEventTrackerBuilder, Unit> {
    override fun invoke(builder: PageEventTrackerBuilder) {
        // Both values are read from navArgs on each invocation, with the referrer passed second.
        val pairs = PhoneCollectorBaseFragment.buildTrackingPairs(
            fragment.navArgs.phoneStatus,
            fragment.navArgs.referrer
        )
        builder.addPairs(*pairs)
    }
}
