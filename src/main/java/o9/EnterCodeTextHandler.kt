/*
 * Receives an entered code string and passes it unchanged to the fragment's OTP validation.
 */
package o9

import com.miroro.glass.auth.ui.signup.riskengine.RiskBasedSignUpEnterCodeFragment

internal class EnterCodeTextHandler(private val receiver: RiskBasedSignUpEnterCodeFragment) : (String) -> Unit {
  override fun invoke(code: String) {
  receiver.validateOtp(code)
  }
}
