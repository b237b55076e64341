/*
 * Adds the password screen's analytics pairs to an event. It then always adds fidoEligibility as
 * "1" or "0" from the passkey API's enabled state, with no availability check first.
 */
package app.auth.otp2

import com.miroro.glass.auth.ui.signIn.EnterPasswordFragment
import analytics.pageview.EventParamsBuilder
import app.module3.ApiRegistry
import app.auth.listeners.PasskeyActions

class EnterPasswordAnalyticsLambda(private val fragment: EnterPasswordFragment) : (EventParamsBuilder) -> Unit {
    override fun invoke(eventParamsBuilder: EventParamsBuilder) {
        with(eventParamsBuilder) {
            addPairs(*EnterPasswordFragment.analyticsPairs(fragment))
            addPair(if (ApiRegistry.getApi(PasskeyActions::class.java).isEnabled()) "1" else "0", "fidoEligibility")
        }
    }
}
