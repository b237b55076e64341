/*
 * Serves as one of two callbacks for an auth fragment, chosen by kind. With kind 0 it adds
 * phone-status and flow-name tracking pairs to an event params builder. With any other kind it
 * sets a send-code listener on a page subscriber.
 */
package app.auth.nav

import analytics.pageview.observe
import com.miroro.glass.auth.ui.AuthBaseFragment
import com.miroro.glass.auth.ui.phonecollector.AuthPhoneCollectorEnterCodeFragment
import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorBaseFragment
import com.miroro.glass.auth.ui.signIn.riskengine.RiskBasedMelleRoSendCodeFragment
import app.auth.riskstepup.SendCodeStateLambda
import analytics.pageview.EventParamsBuilder as PageEventTrackerBuilder
import analytics.pageview.PageSubscriber

class AuthBaseFragmentLambda(
    val fragment: AuthBaseFragment, val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // Both casts assume the caller matched kind to the argument type and to the
                // fragment subclass; a mismatch throws ClassCastException at call time.
                val builder = arg as PageEventTrackerBuilder
                val fragment = fragment as AuthPhoneCollectorEnterCodeFragment
                val flowCallInfo = fragment.navArgs.phoneStatus
                val otpOperation = fragment.flowName
                // Argument order here is phone status then flowName, as in the fragment's own
                // back and close listeners.
                val pairs = PhoneCollectorBaseFragment.buildTrackingPairs(flowCallInfo, otpOperation)
                builder.addPairs(*pairs)
            }
            else -> {
                val subscriber = arg as PageSubscriber
                // The listener wraps the fragment itself, so later events reach that send-code
                // fragment.
                subscriber.setListener(SendCodeStateLambda(fragment as RiskBasedMelleRoSendCodeFragment))
            }
        }
    }
}
