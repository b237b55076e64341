/*
 * Adds the email verification-method pair and the create-PIN page text to each event's parameters.
 */
package auth.otp.nav

import analytics.pageview.EventParamsBuilder

object CreatePinEmailTrackingLambda : (EventParamsBuilder) -> kotlin.Unit {
    override fun invoke(params: EventParamsBuilder) {
        params.addPair("email", "verificationMethod")
        params.addPair("verification code for creating pin", "pageText")
    }
}
