/*
 * Page-load block for the phone-entry screen. It builds a tracking lambda bound to the fragment
 * and passes it to the subscriber's observe call.
 */
package o9

import analytics.pageview.PageSubscriber
import app.auth.nav.TrackingPairsLambda
import com.miroro.glass.auth.ui.signup.riskengine.RiskBasedSignUpEnterPhoneFragment

class PhoneSendCallback(private val fragment: RiskBasedSignUpEnterPhoneFragment) : (PageSubscriber) -> Unit {
  override fun invoke(subscriber: PageSubscriber) {
  val onUXCounter = TrackingPairsLambda(fragment, 1)
  subscriber.observe(onUXCounter)
  }
}
