/*
 * Configures the page subscriber for the enter-code page view by setting a new
 * EnterCodeStateLambda as its listener, which adds the fragment's signInPairs to the parameters it
 * receives.
 */
package app.auth.riskstepup

import analytics.pageview.observe
import analytics.pageview.PageSubscriber
import com.miroro.glass.auth.ui.signIn.riskengine.RiskBasedMelleRoEnterCodeFragment

class EnterCodeSetupLambda(
    private val fragment: RiskBasedMelleRoEnterCodeFragment,
) : (PageSubscriber) -> Unit {

    override fun invoke(pageSubscriber: PageSubscriber) {
        val enterCodeStateLambda = EnterCodeStateLambda(fragment)
        pageSubscriber.setListener(enterCodeStateLambda)
    }
}
