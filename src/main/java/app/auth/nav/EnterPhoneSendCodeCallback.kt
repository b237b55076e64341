/*
 * Supplies parameters for the sendCode tap. Tracking pairs built from the args' phoneStatus and
 * referrer are spread into the builder as varargs.
 */
package app.auth.nav

import analytics.pageview.EventParamsBuilder
import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorBaseFragment
import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorEnterPhoneFragment

class EnterPhoneSendCodeCallback(private val fragment: PhoneCollectorEnterPhoneFragment) : (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        builder.addPairs(*PhoneCollectorBaseFragment.buildTrackingPairs(fragment.args.phoneStatus, fragment.args.referrer))
    }
}
