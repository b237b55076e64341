/*
 * Carries the arguments for the navigation action from the reset-options screen to the enter-code
 * screen and packs them into a Bundle under fixed keys.
 */
package forgotpassword

import android.os.Bundle
import com.miroro.glass.auth.R
import androidx.navigation.NavDirections

data class ActionResetOptionsToEnterCode(
  val email: String,
  val lastFourDigits: String? = null,
  val hasMoreAuthenticationFactors: Boolean = false,
  val signInOption: String? = null,
  val flowSubType: String? = null,
  val dismissButtonText: String? = null
) : NavDirections {
  override val actionId: Int = R.id.action_forgotResetOptionsFragment_to_forgotEnterCodeFragment

  /**
   * Builds a new Bundle on every read and always writes all six keys, even null ones, so a reader
   * sees the key as present with a null value; ForgotEnterCodeFragmentArgs reads these same keys.
   */
  override val arguments: Bundle
     get() {
        val result = Bundle()
        result.putString("email", this.email)
        result.putString("lastFourDigits", this.lastFourDigits)
        result.putBoolean("hasMoreAuthenticationFactors", this.hasMoreAuthenticationFactors)
        result.putString("signInOption", this.signInOption)
        result.putString("flowSubType", this.flowSubType)
        result.putString("dismissButtonText", this.dismissButtonText)
        return result
      }
}
