/*
 * Rebuilds the reset-options screen's arguments from a Bundle. email and lastFourDigits are both
 * required and must be non-null, while signInOption defaults to null.
 */
package forgotpassword

import android.os.Bundle
import app.auth.compromised.BundleArgsChecker
import androidx.navigation.NavArgs

data class ForgotResetOptionsFragmentArgs(
  val email: String,
  val lastFourDigits: String,
  val signInOption: String? = null
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ForgotResetOptionsFragmentArgs {
      // The presence of email is checked through BundleArgsChecker. A missing key or a null value
      // throws IllegalArgumentException.
      val __email : String?
      if (BundleArgsChecker.containsKey(bundle, ForgotResetOptionsFragmentArgs::class.java, "email")) {
        __email = bundle.getString("email")
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
        }
      }
      else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      // lastFourDigits is checked with plain Bundle.containsKey, but it is just as strict as
      // email: an absent key or a null value both throw, so callers must always supply a non-null
      // string.
      val __lastFourDigits : String?
      if (bundle.containsKey("lastFourDigits")) {
        __lastFourDigits = bundle.getString("lastFourDigits")
        if (__lastFourDigits == null) {
          throw IllegalArgumentException("Argument \"lastFourDigits\" is marked as non-null but was passed a null value.")
        }
      }
      else {
        throw IllegalArgumentException("Required argument \"lastFourDigits\" is missing and does not have an android:defaultValue")
      }
      // This is the only optional field. A present key holding null and an absent key both give
      // null.
      val __signInOption : String?
      if (bundle.containsKey("signInOption")) {
        __signInOption = bundle.getString("signInOption")
      }
      else {
        __signInOption = null
      }
      // Arguments are positional, so the two required Strings must stay in constructor order.
      return ForgotResetOptionsFragmentArgs(__email, __lastFourDigits, __signInOption)
    }
  }
}
