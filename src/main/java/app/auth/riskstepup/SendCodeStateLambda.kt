/*
 * Adds the send-code fragment's tracking pairs to an event's parameters, fetching them on each
 * call through the fragment class's static getTrackingPairs.
 */
package app.auth.riskstepup

import analytics.pageview.EventParamsBuilder
import com.miroro.glass.auth.ui.signIn.riskengine.RiskBasedMelleRoSendCodeFragment

class SendCodeStateLambda(
    private val fragment: RiskBasedMelleRoSendCodeFragment,
) : (EventParamsBuilder) -> Unit {

    override fun invoke(eventParamsBuilder: EventParamsBuilder) {
        val trackingPairs = RiskBasedMelleRoSendCodeFragment.getTrackingPairs(fragment)
        eventParamsBuilder.addPairs(*trackingPairs)
    }
}
