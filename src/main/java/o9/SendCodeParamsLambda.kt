/*
 * Adds two parameters to the send-code tap event: the shared flowType read from AuthBaseFragment
 * and a fixed flowSubType for the sign-up OTP challenge.
 */
package o9

import analytics.pageview.EventParamsBuilder
import com.miroro.glass.auth.ui.AuthBaseFragment
import com.miroro.glass.auth.ui.signup.riskengine.RiskBasedSignUpEnterPhoneFragment

class SendCodeParamsLambda(private val fragment: RiskBasedSignUpEnterPhoneFragment) : (EventParamsBuilder) -> Unit {
  override fun invoke(params: EventParamsBuilder) {
  params.addPairs(
  "flowType" to AuthBaseFragment.flowType,
  "flowSubType" to "stepUpOtpChallengeSignUp",
  )
  }
}
