/*
 * Fills analytics event parameters for the code-entry screen with the fragment's own parameter
 * pairs. It adds a fidoEligibility entry only when the passkey option is available.
 */
package app.auth.otp2

import analytics.pageview.EventParamsBuilder
import app.module3.ApiRegistry
import app.auth.listeners.PasskeyActions
import com.miroro.glass.auth.ui.signIn.EnterOtpCodeFragment
import com.miroro.glass.auth.ui.signIn.LoginBaseFragment

class EnterOtpAnalyticsLambda(private val fragment: EnterOtpCodeFragment) : (EventParamsBuilder) -> Unit {
    override fun invoke(eventParamsBuilder: EventParamsBuilder) {
        with(eventParamsBuilder) {
            addPairs(*fragment.analyticsParams)
            if (LoginBaseFragment.isOmniPasskeyAvailable()) {
                // Reported as "1" when the passkey API says it is enabled, "0" otherwise.
                addPair(if (ApiRegistry.getApi(PasskeyActions::class.java).isEnabled()) "1" else "0", "fidoEligibility")
            }
        }
    }
}
