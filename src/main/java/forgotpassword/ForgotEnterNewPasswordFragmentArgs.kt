/*
 * Rebuilds the new-password screen's navigation arguments from a Bundle, checking them in a fixed
 * order and throwing on the first problem. email and resetOption are required and must be
 * non-null. isFromFyp falls back to false, and signInOption, flowSubType and verificationMethod
 * fall back to null when their keys are absent.
 */
package forgotpassword

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.miroro.glass.auth.domain.ResetOption
import java.io.Serializable
import app.auth.compromised.BundleArgsChecker

data class ForgotEnterNewPasswordFragmentArgs(
  val email: String, val resetOption: ResetOption, val isFromFyp: Boolean, val signInOption: String?,
  val flowSubType: String?, val verificationMethod: String?,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ForgotEnterNewPasswordFragmentArgs {
      // Presence of email is checked through BundleArgsChecker with this class, while the later
      // keys use Bundle.containsKey directly.
      if (!BundleArgsChecker.containsKey(bundle,
          ForgotEnterNewPasswordFragmentArgs::class.java,
          "email")) {
        throw IllegalArgumentException(
          "Required argument \"email\" is missing and does not have an android:defaultValue")
      } else {
        val string = (bundle.getString("email") as String?)
        // A key that is present but holds null passes the presence check above and is rejected
        // here instead.
        if (string == null) {
          throw IllegalArgumentException(
            "Argument \"email\" is marked as non-null but was passed a null value.")
        }
        // resetOption must exist before its type is checked. The type check looks only at the
        // ResetOption class, so it gives the same answer for every bundle, and an enum passes
        // because Java enums are Serializable.
        if (!bundle.containsKey("resetOption")) {
          throw IllegalArgumentException(
            "Required argument \"resetOption\" is missing and does not have an android:defaultValue")
        } else if (!Parcelable::class.java.isAssignableFrom(ResetOption::class.java)
          && !Serializable::class.java.isAssignableFrom(ResetOption::class.java)) {
          throw UnsupportedOperationException(
            "${ResetOption::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        } else {
          var resetOption = (bundle.get("resetOption") as ResetOption?)
          if (resetOption == null) {
            throw IllegalArgumentException(
              "Argument \"resetOption\" is marked as non-null but was passed a null value.")
          }
          // For example, a bundle holding only email and resetOption yields isFromFyp = false and
          // null for the three optional strings.
          var isFromFyp = if (bundle.containsKey("isFromFyp")) bundle.getBoolean("isFromFyp") else false
          var string2 = if (bundle.containsKey("signInOption")) bundle.getString("signInOption") else null
          var string3 = if (bundle.containsKey("flowSubType")) bundle.getString("flowSubType") else null
          var string4 = if (bundle.containsKey("verificationMethod")) bundle.getString("verificationMethod") else null
          return ForgotEnterNewPasswordFragmentArgs(string,
            resetOption,
            isFromFyp,
            string2,
            string3,
            string4)
        }
      }
    }
  }
}
