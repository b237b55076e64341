package app.ui

import analytics.pageview.EventParamsBuilder
import analytics.pageview.PageSubscriber
import app.auth.nav.AuthBaseFragmentLambda
import app.auth.riskstepup.SendCodeStateLambda
import com.miroro.glass.auth.ui.AuthBaseFragment
import com.miroro.glass.auth.ui.phonecollector.AuthPhoneCollectorEnterCodeFragment
import com.miroro.glass.auth.ui.signIn.riskengine.RiskBasedMelleRoSendCodeFragment

/**
 * The analytics blocks of the code screens, by [kind]: 1 is the auth phone collector's enter-code
 * page view, whose params are the screen's tracking pairs; 2 is the risk-based send-code tap,
 * which carries that screen's tracking pairs. The fragment must be the one the kind names, or a
 * cast throws.
 */
class ActionLambda(private val fragment: AuthBaseFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            1 -> {
                val subscriber = arg as PageSubscriber
                subscriber.setListener(AuthBaseFragmentLambda(fragment as AuthPhoneCollectorEnterCodeFragment, 0))
            }
            else -> {
                val builder = arg as EventParamsBuilder
                SendCodeStateLambda(fragment as RiskBasedMelleRoSendCodeFragment).invoke(builder)
            }
        }
    }
}
