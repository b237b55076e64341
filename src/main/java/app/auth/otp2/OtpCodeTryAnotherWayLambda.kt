/*
 * Adds the OTP fragment's analyticsParams to the tryAnotherWay tap event, reading them again on
 * each tap.
 */
package app.auth.otp2

import analytics.pageview.EventParamsBuilder
import com.miroro.glass.auth.ui.signIn.EnterOtpCodeFragment

class OtpCodeTryAnotherWayLambda(
    private val fragment: EnterOtpCodeFragment
) : Function1<EventParamsBuilder, Unit> {
    override fun invoke(builder: EventParamsBuilder) {
        val params = fragment.analyticsParams
        builder.addPairs(*params)
    }
}
