/*
 * Adds tracking pairs built from the enter-code fragment's phone status and flow name to an event
 * params builder; AuthEnterCodeFragmentSetupLambda uses it for primary button taps.
 */
package app.auth.nav

import com.miroro.glass.auth.ui.phonecollector.AuthPhoneCollectorEnterCodeFragment
import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorBaseFragment
import analytics.pageview.EventParamsBuilder as PageEventTrackerBuilder

class AuthEnterCodeResultLambda(
    val fragment: AuthPhoneCollectorEnterCodeFragment
) : Function1<PageEventTrackerBuilder, Unit> {
    /**
     * Passes phoneStatus first and flowName second to the shared pair builder.
     */
    override fun invoke(builder: PageEventTrackerBuilder) {
        // navArgs and flowName are read on each invocation, not when the lambda is built.
        val pairs = PhoneCollectorBaseFragment.buildTrackingPairs(
            fragment.navArgs.phoneStatus,
            fragment.flowName
        )
        // The spread passes each pair as its own vararg argument.
        builder.addPairs(*pairs)
    }
}
