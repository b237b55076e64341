/*
 * Tracks an overlay view for passkey sign-in on the enter-password page when invoked with true.
 * Invoking it with false records nothing.
 */
package app.auth.otp2

import app.analytics.events.AnalyticsTracker
import app.analytics.events.OverlayViewEvent
import app.module3.ApiRegistry
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.AuthBaseFragment
import com.miroro.glass.auth.ui.signIn.EnterPasswordFragment

class EnterPasswordFidoAnalyticsHandler(private val fragment: EnterPasswordFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // The event carries fidoPasskey as the verification method and the shared flowType as read
        // at call time. It also carries signIn as the subtype and the fragment's current sign-in
        // option.
        if (value) {
            (ApiRegistry.getPlatformApi(AnalyticsTracker::class.java)).track(OverlayViewEvent(
                "fidoSignIn",
                ContextEnum.account,
                PageEnum.enterPassword,
                "verificationMethod" to "fidoPasskey",
                "flowType" to AuthBaseFragment.flowType,
                "flowSubType" to "signIn",
                "signInOption" to fragment.signInOption()
            ))
        }
    }
}
