/*
 * Adds the OTP fragment's analyticsParams to the signInWithPasskey tap event, reading them when
 * the tap is reported.
 */
package app.auth.otp2

import analytics.pageview.EventParamsBuilder
import com.miroro.glass.auth.ui.signIn.EnterOtpCodeFragment

class OtpCodeSignInPasskeyLambda(private val fragment: EnterOtpCodeFragment) : Function1<EventParamsBuilder, Unit> {
    override fun invoke(builder: EventParamsBuilder) {
        val pairs = fragment.analyticsParams
        builder.addPairs(*pairs)
    }
}
