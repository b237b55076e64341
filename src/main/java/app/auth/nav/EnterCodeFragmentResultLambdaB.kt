/*
 * Adds phone-status and referrer tracking pairs to an event params builder.
 * EnterCodeFragmentSetupLambda attaches it to the progress button tap.
 */
package app.auth.nav

import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorBaseFragment
import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorEnterCodeFragment
import analytics.pageview.EventParamsBuilder as PageEventTrackerBuilder

class EnterCodeFragmentResultLambdaB(
    val fragment: PhoneCollectorEnterCodeFragment
) : Function1<PageEventTrackerBuilder, Unit> {
    override fun invoke(builder: PageEventTrackerBuilder) {
        // Both values come from navArgs at tap time; the referrer, not a flow name, goes second.
        val pairs = PhoneCollectorBaseFragment.buildTrackingPairs(
            fragment.navArgs.phoneStatus,
            fragment.navArgs.referrer
        )
        builder.addPairs(*pairs)
    }
}
