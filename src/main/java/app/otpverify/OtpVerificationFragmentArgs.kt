/*
 * Builds the screen's navigation arguments from a Bundle, requiring a non-null OtpAuthContext
 * under the key otpAuthContext. fromBundle checks the key first, then that the type can be stored
 * in a Bundle, then reads the value and checks it for null. Each failed check throws instead of
 * returning partial arguments.
 */
package app.otpverify

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.auth.compromised.BundleArgsChecker
import com.miroro.glass.auth.ui.mellero.data.OtpAuthContext
import java.io.Serializable

public data class OtpVerificationFragmentArgs(
  public val otpAuthContext: OtpAuthContext,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): OtpVerificationFragmentArgs {
      val __otpAuthContext : OtpAuthContext?
      if (BundleArgsChecker.containsKey(bundle, OtpVerificationFragmentArgs::class.java, "otpAuthContext")) {
        // The test looks at the class itself, so it decides the same way on every call, whatever
        // the bundle holds.
        if (Parcelable::class.java.isAssignableFrom(OtpAuthContext::class.java) ||
            Serializable::class.java.isAssignableFrom(OtpAuthContext::class.java)) {
          __otpAuthContext = bundle.get("otpAuthContext") as OtpAuthContext?
        } else {
          throw UnsupportedOperationException(OtpAuthContext::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__otpAuthContext == null) {
          throw IllegalArgumentException("Argument \"otpAuthContext\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"otpAuthContext\" is missing and does not have an android:defaultValue")
      }
      return OtpVerificationFragmentArgs(__otpAuthContext)
    }
  }
}
