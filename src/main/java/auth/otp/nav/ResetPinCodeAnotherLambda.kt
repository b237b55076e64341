/*
 * Adds the reset-PIN code-entry page text to each event's parameters.
 */
package auth.otp.nav

import analytics.pageview.EventParamsBuilder

object ResetPinCodeAnotherLambda : (EventParamsBuilder) -> kotlin.Unit {
    override fun invoke(params: EventParamsBuilder) {
        params.addPair("Reset PIN - enter verification code", "pageText")
    }
}
