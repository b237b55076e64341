/*
 * Typed navigation arguments rebuilt from a Bundle by fromBundle, which requires a non-null
 * OtpAuthContext under the key "otpAuthContext". A missing key or a null value throws
 * IllegalArgumentException, and a context type that is neither Parcelable nor Serializable throws
 * UnsupportedOperationException.
 */
package auth.otp2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.miroro.glass.auth.ui.mellero.data.OtpAuthContext
import java.io.Serializable

data class OtpGenerateFragmentArgs(
    val otpAuthContext: OtpAuthContext
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OtpGenerateFragmentArgs {
            // Points the bundle at the loader of this class so a custom Parcelable or Serializable
            // context can be unmarshalled when read.
            bundle.setClassLoader(OtpGenerateFragmentArgs::class.java.getClassLoader())
            val __otpAuthContext : OtpAuthContext?
            if (bundle.containsKey("otpAuthContext")) {
                if (Parcelable::class.java.isAssignableFrom(OtpAuthContext::class.java) ||
                        Serializable::class.java.isAssignableFrom(OtpAuthContext::class.java)) {
                    // A stored value of another type fails this cast with ClassCastException
                    // instead of raising the argument errors below.
                    __otpAuthContext = bundle.get("otpAuthContext") as OtpAuthContext?
                } else {
                    throw UnsupportedOperationException(OtpAuthContext::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum.")
                }
                if (__otpAuthContext == null) {
                    throw IllegalArgumentException("Argument \"otpAuthContext\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"otpAuthContext\" is missing and does not have an android:defaultValue")
            }
            return OtpGenerateFragmentArgs(__otpAuthContext)
        }
    }
}
