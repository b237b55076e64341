/*
 * Adds the email verification-method pair and the reset-PIN code-sent page text to each event's
 * parameters.
 */
package auth.otp.nav

import analytics.pageview.EventParamsBuilder

object ResetPinEmailTrackingLambda : (EventParamsBuilder) -> kotlin.Unit {
    override fun invoke(params: EventParamsBuilder) {
        params.addPair("email", "verificationMethod")
        params.addPair("Reset PIN - verification code is sent to email", "pageText")
    }
}
