package app.auth.nav

import com.miroro.glass.auth.ui.phonecollector.AuthPhoneCollectorEnterCodeFragment
import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorBaseFragment
import analytics.pageview.EventParamsBuilder as PageEventTrackerBuilder

class AuthEnterCodeResultLambdaC(
    val fragment: AuthPhoneCollectorEnterCodeFragment
) : Function1<PageEventTrackerBuilder, Unit> {
    /**
     * Passes phoneStatus then flowName, so taps on this screen share one set of pairs.
     */
    override fun invoke(builder: PageEventTrackerBuilder) {
        val pairs = PhoneCollectorBaseFragment.buildTrackingPairs(
            fragment.navArgs.phoneStatus,
            fragment.flowName
        )
        builder.addPairs(*pairs)
    }
}
