/*
 * Adds the reset-PIN code-entry page text pair to the parameters it receives.
 */
package auth.otp.nav

import analytics.pageview.EventParamsBuilder

object ResetPinCodeEntryLambda : (EventParamsBuilder) -> kotlin.Unit {
    override fun invoke(params: EventParamsBuilder) {
        params.addPair("Reset PIN - enter verification code", "pageText")
    }
}
