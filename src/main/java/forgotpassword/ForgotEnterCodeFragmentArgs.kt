/*
 * Rebuilds the enter-code screen's arguments from a Bundle, reading the keys that
 * ActionResetOptionsToEnterCode writes. email is required and must be non-null, while every other
 * field falls back to its constructor default when its key is absent.
 */
package forgotpassword

import android.os.Bundle
import app.auth.compromised.BundleArgsChecker
import androidx.navigation.NavArgs

data class ForgotEnterCodeFragmentArgs(
  val email: String,
  val lastFourDigits: String? = null,
  val hasMoreAuthenticationFactors: Boolean = false,
  val signInOption: String? = null,
  val flowSubType: String? = null,
  val dismissButtonText: String? = null
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ForgotEnterCodeFragmentArgs {
      // The presence of email is checked through BundleArgsChecker rather than Bundle.containsKey.
      // A missing key and a key holding null both throw IllegalArgumentException, each with its
      // own message.
      val __email : String?
      if (BundleArgsChecker.containsKey(bundle, ForgotEnterCodeFragmentArgs::class.java, "email")) {
        __email = bundle.getString("email")
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
        }
      }
      else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      // For the optional strings, a present key holding null gives null, the same as an absent
      // key, so the nulls that ActionResetOptionsToEnterCode writes end up as the defaults.
      val __lastFourDigits : String?
      if (bundle.containsKey("lastFourDigits")) {
        __lastFourDigits = bundle.getString("lastFourDigits")
      }
      else {
        __lastFourDigits = null
      }
      val __hasMoreAuthenticationFactors : Boolean
      // An absent key gives false, which matches the constructor default.
      if (bundle.containsKey("hasMoreAuthenticationFactors")) {
        __hasMoreAuthenticationFactors = bundle.getBoolean("hasMoreAuthenticationFactors")
      }
      else {
        __hasMoreAuthenticationFactors = false
      }
      val __signInOption : String?
      if (bundle.containsKey("signInOption")) {
        __signInOption = bundle.getString("signInOption")
      }
      else {
        __signInOption = null
      }
      val __flowSubType : String?
      if (bundle.containsKey("flowSubType")) {
        __flowSubType = bundle.getString("flowSubType")
      }
      else {
        __flowSubType = null
      }
      val __dismissButtonText : String?
      if (bundle.containsKey("dismissButtonText")) {
        __dismissButtonText = bundle.getString("dismissButtonText")
      }
      else {
        __dismissButtonText = null
      }
      // Arguments are positional, so their order must follow the constructor. Swapping two String
      // values would still compile but would fill the wrong fields.
      return ForgotEnterCodeFragmentArgs(__email, __lastFourDigits, __hasMoreAuthenticationFactors, __signInOption, __flowSubType, __dismissButtonText)
    }
  }
}
