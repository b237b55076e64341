/*
 * Acts as the page view's listener. It adds the same pairs from phoneKnownState and flow source
 * that the change, sendCode and notNow taps add.
 */
package app.auth.nav

import analytics.pageview.EventParamsBuilder
import com.miroro.glass.auth.ui.phonecollector.AuthPhoneCollectorFragment
import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorBaseFragment

class AuthPhoneStateCallback(private val fragment: AuthPhoneCollectorFragment) : (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        builder.addPairs(*PhoneCollectorBaseFragment.buildTrackingPairs(fragment.phoneKnownState, fragment.getFlowSource()))
    }
}
