/*
 * Adds the enter-code screen's navigation argument pairs, spread from the static getNavArgs array,
 * to an analytics event's parameter builder.
 */
package o9

import analytics.pageview.EventParamsBuilder
import com.miroro.glass.auth.ui.signup.riskengine.RiskBasedSignUpEnterCodeFragment

internal class ChangeNumberListener(private val fragment: RiskBasedSignUpEnterCodeFragment) : (EventParamsBuilder) -> Unit {
  override fun invoke(params: EventParamsBuilder) {
  params.addPairs(*RiskBasedSignUpEnterCodeFragment.getNavArgs())
  }
}
