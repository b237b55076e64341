/*
 * Adds the OTP password fragment's analytics pairs and, only when omni passkeys are available, a
 * fidoEligibility pair.
 */
package app.auth.otp2

import analytics.pageview.EventParamsBuilder
import com.miroro.glass.auth.ui.signIn.EnterOtpPasswordFragment

class OtpFidoAnalyticsBuilder(private val fragment: EnterOtpPasswordFragment) : Function1<EventParamsBuilder, Unit> {
    public override fun invoke(builder: EventParamsBuilder) {
        builder.addPairs(*fragment.buildAnalyticsPairs())
        if (com.miroro.glass.auth.ui.signIn.LoginBaseFragment.isOmniPasskeyAvailable()) {
            val passkeyActions = app.module3.ApiRegistry.requireApi(app.auth.listeners.PasskeyActions::class.java)
            // Sent as the string "1" when passkey actions report enabled, otherwise "0".
            var isEnabled = "0"
            if (passkeyActions.isEnabled) {
                isEnabled = "1"
            }
            builder.addPair(isEnabled, "fidoEligibility")
        }
    }
}
