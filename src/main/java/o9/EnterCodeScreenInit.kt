/*
 * Sets up analytics for the enter-code screen. It records a stepUpOtpEnterVerificationCode page
 * view under the account context, with a load block bound to the fragment. It then attaches tap
 * tracking to the resend and continue buttons. Each tap event's parameters come from a listener
 * that adds the screen's navigation arguments.
 */
package o9

import app.auth.nav.PhoneCollectorSelectionLambda
import analytics.pageview.PageEventTracker
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.signup.riskengine.RiskBasedSignUpEnterCodeFragment
import analytics.pageview.trackPageView

internal class EnterCodeScreenInit(private val fragment: RiskBasedSignUpEnterCodeFragment) : (PageEventTracker) -> Unit {
  override fun invoke(tracker: PageEventTracker) {
  val onLoad = PhoneCollectorSelectionLambda(fragment, 1)
  tracker.trackPageView(
  PageEnum.stepUpOtpEnterVerificationCode,
  ContextEnum.account,
  block = onLoad,
  )
  val view = fragment.binding.resendButton
  val resendCode = ResendCodeListener(fragment)
  tracker.trackTap(view, "resend", resendCode)
  val submitButton = fragment.binding.continueButton
  val submitCode = SubmitCodeListener(fragment)
  tracker.trackTap(submitButton, "submitCode", submitCode)
  }
}
