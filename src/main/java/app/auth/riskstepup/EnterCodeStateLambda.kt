/*
 * Adds the fragment's signInPairs to an event's parameters, reading them on each call, and
 * EnterCodeSetupLambda registers it as the page subscriber's listener.
 */
package app.auth.riskstepup

import analytics.pageview.EventParamsBuilder
import com.miroro.glass.auth.ui.signIn.riskengine.RiskBasedMelleRoEnterCodeFragment

class EnterCodeStateLambda(
    private val fragment: RiskBasedMelleRoEnterCodeFragment,
) : (EventParamsBuilder) -> Unit {

    override fun invoke(eventParamsBuilder: EventParamsBuilder) {
        val trackingPairs = fragment.signInPairs
        eventParamsBuilder.addPairs(*trackingPairs)
    }
}
