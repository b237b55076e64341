/*
 * Sets up analytics for the phone-entry screen: a quickSecurityCheck page view in the account
 * context, whose load block subscribes a tracking lambda, and tap tracking on the progress button
 * tagged sendCode with flow-type parameters.
 */
package o9

import analytics.pageview.PageEventTracker
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.signup.riskengine.RiskBasedSignUpEnterPhoneFragment
import analytics.pageview.trackPageView

class EnterPhoneScreenInit(private val fragment: RiskBasedSignUpEnterPhoneFragment) : (PageEventTracker) -> Unit {
  override fun invoke(tracker: PageEventTracker) {
  val onLoad = PhoneSendCallback(fragment)
  tracker.trackPageView(
  PageEnum.quickSecurityCheck,
  ContextEnum.account,
  block = onLoad,
  )
  val view = fragment.binding.progressButton
  val sendCode = SendCodeParamsLambda(fragment)
  tracker.trackTap(view, "sendCode", sendCode)
  }
}
