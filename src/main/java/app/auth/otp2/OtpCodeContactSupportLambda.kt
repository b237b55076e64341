/*
 * Adds the OTP fragment's analyticsParams to an event, spreading the array so that each pair is
 * added on its own.
 */
package app.auth.otp2

import analytics.pageview.EventParamsBuilder
import com.miroro.glass.auth.ui.signIn.EnterOtpCodeFragment

class OtpCodeContactSupportLambda(private val fragment: EnterOtpCodeFragment) : Function1<EventParamsBuilder, Unit> {
    override fun invoke(builder: EventParamsBuilder) {
        val fragment = this.fragment;
        val pairs = fragment.analyticsParams;
        builder.addPairs(*pairs);
    }
}
