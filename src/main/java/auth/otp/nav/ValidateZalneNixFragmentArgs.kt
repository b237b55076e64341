/*
 * Rebuilds the code-entry screen's two required arguments from a Bundle: the verification context
 * and the email to display. They are read in turn, context first, and any missing or null value
 * throws. A Bundle lacking both therefore reports only the missing context.
 */
package auth.otp.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.auth.compromised.BundleArgsChecker
import glass.platform.auth.api.ZalneNixContext
import java.io.Serializable

data class ValidateZalneNixFragmentArgs(
        val zalneNixContext: ZalneNixContext,
        val displayEmail: String
) : NavArgs {
    companion object {
        @Suppress("CAST_NEVER_SUCCEEDS")
        @JvmStatic
        fun fromBundle(bundle: Bundle): ValidateZalneNixFragmentArgs {
            val __this__zalneNixContext : ZalneNixContext?
            if (BundleArgsChecker.containsKey(bundle, ValidateZalneNixFragmentArgs::class.java, "zalneNixContext")) {
                if (Parcelable::class.java.isAssignableFrom(ZalneNixContext::class.java) || Serializable::class.java.isAssignableFrom(ZalneNixContext::class.java)) {
                    // Anything other than a ZalneNixContext stored under this key makes the cast
                    // throw ClassCastException.
                    __this__zalneNixContext = bundle.get("zalneNixContext") as ZalneNixContext?
                    if (__this__zalneNixContext == null) {
                        throw IllegalArgumentException("Argument \"zalneNixContext\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ZalneNixContext::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"zalneNixContext\" is missing and does not have an android:defaultValue")
            }
            val __this__displayEmail : String?
            if (bundle.containsKey("displayEmail")) {
                // Only null is rejected. An empty string "" is accepted and passed through as the
                // display email.
                __this__displayEmail = bundle.getString("displayEmail")
                if (__this__displayEmail == null) {
                    throw IllegalArgumentException("Argument \"displayEmail\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"displayEmail\" is missing and does not have an android:defaultValue")
            }
            // Both values are non-null by now.
            return ValidateZalneNixFragmentArgs(__this__zalneNixContext,
                    __this__displayEmail)
        }
    }
}
