/*
 * Adds the phone-status and flow-name tracking pairs to an event params builder;
 * AuthEnterCodeFragmentSetupLambda attaches it to the progress button tap.
 */
package app.auth.nav

import com.miroro.glass.auth.ui.phonecollector.AuthPhoneCollectorEnterCodeFragment
import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorBaseFragment
import analytics.pageview.EventParamsBuilder as PageEventTrackerBuilder

class AuthEnterCodeResultLambdaB(
    val fragment: AuthPhoneCollectorEnterCodeFragment
) : Function1<PageEventTrackerBuilder, Unit> {
    /**
     * Passes phoneStatus then flowName, the same pairs as the other auth enter-code lambdas.
     */
    override fun invoke(builder: PageEventTrackerBuilder) {
        // Both values are read from the fragment at tap time, so they reflect its current navArgs
        // and flowName.
        val pairs = PhoneCollectorBaseFragment.buildTrackingPairs(
            fragment.navArgs.phoneStatus,
            fragment.flowName
        )
        builder.addPairs(*pairs)
    }
}
