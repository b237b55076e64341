/*
 * Adds the OTP fragment's analyticsParams to the submit tap's event when the verification type is
 * not PASSWORD_LESS.
 */
package app.auth.otp2

import analytics.pageview.EventParamsBuilder
import com.miroro.glass.auth.ui.signIn.EnterOtpCodeFragment

class OtpCodeSignInLambda(private val fragment: EnterOtpCodeFragment) : Function1<EventParamsBuilder, Unit> {
    override fun invoke(builder: EventParamsBuilder) {
        val pairs = fragment.analyticsParams
        builder.addPairs(*pairs)
    }
}
