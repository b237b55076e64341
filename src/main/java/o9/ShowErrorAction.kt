/*
 * Shows an error with the given title and message through submitWithAutofill, then closes the
 * fragment with the error code, which may be null.
 */
package o9

import com.miroro.glass.auth.ui.signup.riskengine.RiskBasedSignUpEnterCodeFragment

internal class ShowErrorAction(
  private val fragment: RiskBasedSignUpEnterCodeFragment,
  private val title: String,
  private val message: String,
  private val errorCode: String?,
) : () -> Unit {
  override fun invoke() {
  fragment.submitWithAutofill(title, message, null)
  fragment.onClose(errorCode)
  }
}
