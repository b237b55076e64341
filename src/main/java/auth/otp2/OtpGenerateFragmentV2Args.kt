/*
 * Same parsing as OtpGenerateFragmentArgs under a separate type: fromBundle accepts only a
 * present, non-null "otpAuthContext" entry and throws IllegalArgumentException when it is missing
 * or null.
 */
package auth.otp2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.miroro.glass.auth.ui.mellero.data.OtpAuthContext
import java.io.Serializable

data class OtpGenerateFragmentV2Args(
    val otpAuthContext: OtpAuthContext
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OtpGenerateFragmentV2Args {
            // The class loader is set before any read, since unparcelling a custom context type
            // needs a loader that can see that type.
            bundle.setClassLoader(OtpGenerateFragmentV2Args::class.java.getClassLoader())
            val __otpAuthContext : OtpAuthContext?
            if (bundle.containsKey("otpAuthContext")) {
                // This branch depends only on the declared OtpAuthContext type, not the stored
                // value; if that type implements neither interface, every call throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(OtpAuthContext::class.java) ||
                        Serializable::class.java.isAssignableFrom(OtpAuthContext::class.java)) {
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
            return OtpGenerateFragmentV2Args(__otpAuthContext)
        }
    }
}
