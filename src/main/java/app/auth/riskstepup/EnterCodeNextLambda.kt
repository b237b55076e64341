/*
 * Adds the fragment's signInPairs to an event's parameters, and EnterCodeScreenLambda attaches it
 * to the getAnotherCode tap on the secondary button.
 */
package app.auth.riskstepup

import analytics.pageview.EventParamsBuilder
import com.miroro.glass.auth.ui.signIn.riskengine.RiskBasedMelleRoEnterCodeFragment

class EnterCodeNextLambda(
    private val fragment: RiskBasedMelleRoEnterCodeFragment,
) : (EventParamsBuilder) -> Unit {

    override fun invoke(eventParamsBuilder: EventParamsBuilder) {
        val trackingPairs = fragment.signInPairs
        eventParamsBuilder.addPairs(*trackingPairs)
    }
}
