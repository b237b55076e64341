/*
 * Sets up analytics for the send-code screen: a quickSecurityCheck page view under the account
 * context, plus a sendCode tap on the binding's sendCodeButton.
 */
package app.auth.riskstepup

import analytics.pageview.PageEventTracker
import app.auth.nav.AuthBaseFragmentLambda
import app.auth.util.ContextNames
import app.ui.ActionLambda
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.signIn.riskengine.RiskBasedMelleRoSendCodeFragment
import analytics.pageview.trackPageView

class SendCodeScreenLambda(
    private val fragment: RiskBasedMelleRoSendCodeFragment,
) : (PageEventTracker) -> Unit {

    override fun invoke(pageEventTracker: PageEventTracker) {
        pageEventTracker.trackPageView(
            PageEnum.quickSecurityCheck,
            ContextNames.accountContext,
            AuthBaseFragmentLambda(fragment, 1)
        )

        // The binding is read on each call, so the button tracked is the current one.
        val binding = fragment.binding
        val sendCodeButton = binding.sendCodeButton
        val action = ActionLambda(fragment, 2)
        pageEventTracker.trackTap(sendCodeButton, "sendCode", action)
    }
}
