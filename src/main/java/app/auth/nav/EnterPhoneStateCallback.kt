/*
 * Serves as the page view's listener. It adds tracking pairs from the args' phoneStatus and
 * referrer, the same pairs that the sendCode and primary button taps add.
 */
package app.auth.nav

import analytics.pageview.EventParamsBuilder
import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorBaseFragment
import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorEnterPhoneFragment

class EnterPhoneStateCallback(private val fragment: PhoneCollectorEnterPhoneFragment) : (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        builder.addPairs(*PhoneCollectorBaseFragment.buildTrackingPairs(fragment.args.phoneStatus, fragment.args.referrer))
    }
}
