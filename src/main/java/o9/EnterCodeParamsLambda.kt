/*
 * Supplies event parameters for the enter-code screen by spreading the static navigation argument
 * array into the builder's addPairs call.
 */
package o9

import analytics.pageview.EventParamsBuilder
import com.miroro.glass.auth.ui.signup.riskengine.RiskBasedSignUpEnterCodeFragment

internal class EnterCodeParamsLambda(private val fragment: RiskBasedSignUpEnterCodeFragment) : (EventParamsBuilder) -> Unit {
  override fun invoke(params: EventParamsBuilder) {
  params.addPairs(*RiskBasedSignUpEnterCodeFragment.getNavArgs())
  }
}
