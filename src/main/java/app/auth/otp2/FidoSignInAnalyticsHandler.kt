/*
 * Records a fidoSignIn overlay view on the enter-verification-code page when invoked with true,
 * carrying the passkey method, flow type, signIn subtype and the screen's sign-in option; false
 * records nothing.
 */
package app.auth.otp2

import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.AuthBaseFragment
import com.miroro.glass.auth.ui.signIn.EnterOtpCodeFragment
import app.analytics.events.AnalyticsTracker
import app.analytics.events.OverlayViewEvent
import app.module3.ApiRegistry

class FidoSignInAnalyticsHandler(private val receiver: EnterOtpCodeFragment) : (Boolean) -> Unit {
    override fun invoke(booleanValue: Boolean) {
        // The flow type and sign-in option are read at each call, so the event carries their
        // current values.
        if (booleanValue) {
            ApiRegistry.getPlatformApi(AnalyticsTracker::class.java).track(
                OverlayViewEvent(
                    "fidoSignIn", ContextEnum.account, PageEnum.enterVerificationCode,
                    Pair("verificationMethod", "fidoPasskey"), Pair("flowType", AuthBaseFragment.flowType),
                    Pair("flowSubType", "signIn"), Pair("signInOption", receiver.signInOption)))
        }
    }
}
