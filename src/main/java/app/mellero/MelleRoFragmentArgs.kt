package app.mellero

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.auth.compromised.BundleArgsChecker
import com.miroro.glass.auth.ui.mellero.data.OtpAuthContext
import java.io.Serializable

public data class MelleRoFragmentArgs(
  public val otpAuthContext: OtpAuthContext
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MelleRoFragmentArgs {
      val __otpAuthContext : OtpAuthContext?
      if (BundleArgsChecker.containsKey(bundle, MelleRoFragmentArgs::class.java, "otpAuthContext")) {
        // The value can only be read from the Bundle if the type is Parcelable or Serializable.
        if (Parcelable::class.java.isAssignableFrom(OtpAuthContext::class.java) ||
            Serializable::class.java.isAssignableFrom(OtpAuthContext::class.java)) {
          // A key that is present but holds null also throws, because the argument is non-null.
          __otpAuthContext = bundle.get("otpAuthContext") as OtpAuthContext?
          if (__otpAuthContext == null) {
            throw IllegalArgumentException("Argument \"otpAuthContext\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(OtpAuthContext::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"otpAuthContext\" is missing and does not have an android:defaultValue")
      }
      return MelleRoFragmentArgs(__otpAuthContext)
    }
  }
}
