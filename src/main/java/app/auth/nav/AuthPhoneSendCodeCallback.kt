/*
 * Fills the event parameters for the sendCode tap. It spreads tracking pairs built from the
 * fragment's current phoneKnownState and flow source into the builder.
 */
package app.auth.nav

import analytics.pageview.EventParamsBuilder
import com.miroro.glass.auth.ui.phonecollector.AuthPhoneCollectorFragment
import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorBaseFragment

class AuthPhoneSendCodeCallback(private val fragment: AuthPhoneCollectorFragment) : (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        builder.addPairs(*PhoneCollectorBaseFragment.buildTrackingPairs(fragment.phoneKnownState, fragment.getFlowSource()))
    }
}
