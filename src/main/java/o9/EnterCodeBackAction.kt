/*
 * Zero-argument callback that hands control to the enter-code fragment's back-press handling when
 * invoked.
 */
package o9

import com.miroro.glass.auth.ui.signup.riskengine.RiskBasedSignUpEnterCodeFragment

internal class EnterCodeBackAction(private val fragment: RiskBasedSignUpEnterCodeFragment) : () -> Unit {
  override fun invoke() {
  fragment.onBackPressed()
  }
}
