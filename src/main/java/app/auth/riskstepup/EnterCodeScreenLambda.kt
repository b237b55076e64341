/*
 * Sets up analytics for the enter-code screen: a page view under the account context, whose
 * subscriber EnterCodeSetupLambda configures, and tap tracking on two buttons of the binding. Both
 * tap callbacks add the fragment's signInPairs to the event parameters.
 */
package app.auth.riskstepup

import analytics.pageview.PageEventTracker
import app.auth.util.ContextNames
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.signIn.riskengine.RiskBasedMelleRoEnterCodeFragment
import analytics.pageview.trackPageView

class EnterCodeScreenLambda(
    private val fragment: RiskBasedMelleRoEnterCodeFragment,
) : (PageEventTracker) -> Unit {

    override fun invoke(pageEventTracker: PageEventTracker) {
        pageEventTracker.trackPageView(
            PageEnum.enterVerificationCode,
            ContextNames.accountContext,
            EnterCodeSetupLambda(fragment)
        )

        // The binding is read each time this runs, not held from construction.
        val binding = fragment.binding
        pageEventTracker.trackTap(
            binding.primaryButton,
            "submitCode",
            EnterCodeResendLambda(fragment)
        )
        // Same binding object as above, read a second time; only its secondaryButton is used.
        val anotherCodeButton = fragment.binding
        pageEventTracker.trackTap(
            anotherCodeButton.secondaryButton,
            "getAnotherCode",
            EnterCodeNextLambda(fragment)
        )
    }
}
