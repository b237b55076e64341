/*
 * Adds the enter-code screen's static navigation argument pairs to the parameters of the resend
 * tap event.
 */
package o9

import analytics.pageview.EventParamsBuilder
import com.miroro.glass.auth.ui.signup.riskengine.RiskBasedSignUpEnterCodeFragment

internal class ResendCodeListener(private val fragment: RiskBasedSignUpEnterCodeFragment) : (EventParamsBuilder) -> Unit {
  override fun invoke(params: EventParamsBuilder) {
  params.addPairs(*RiskBasedSignUpEnterCodeFragment.getNavArgs())
  }
}
