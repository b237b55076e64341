/*
 * Puts the OTP password fragment's analytics pairs into the event parameters as one spread array.
 */
package app.auth.otp2

import analytics.pageview.EventParamsBuilder
import com.miroro.glass.auth.ui.signIn.EnterOtpPasswordFragment

class OtpVerifyAnalyticsBuilder(private val fragment: EnterOtpPasswordFragment) : Function1<EventParamsBuilder, Unit> {
    public override fun invoke(builder: EventParamsBuilder) {
        builder.addPairs(*fragment.buildAnalyticsPairs())
    }
}
