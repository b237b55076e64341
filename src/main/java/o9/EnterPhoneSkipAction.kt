/*
 * Zero-argument callback that makes the phone-entry fragment submit its phone number when invoked.
 */
package o9

import com.miroro.glass.auth.ui.signup.riskengine.RiskBasedSignUpEnterPhoneFragment

class EnterPhoneSkipAction(private val fragment: RiskBasedSignUpEnterPhoneFragment) : () -> Unit {
  override fun invoke() {
  fragment.submitPhoneNumber()
  }
}
