/*
 * Rebuilds the generate-code screen's single required argument, the verification context, from a
 * Bundle. Each failure throws instead of falling back: a key the checker reports missing, a stored
 * null, or a context class that is neither Parcelable nor Serializable.
 */
package auth.otp.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.auth.compromised.BundleArgsChecker
import glass.platform.auth.api.ZalneNixContext
import java.io.Serializable

data class GenerateZalneNixFragmentArgs(
        val zalneNixContext: ZalneNixContext
) : NavArgs {
    companion object {
        @Suppress("CAST_NEVER_SUCCEEDS")
        @JvmStatic
        fun fromBundle(bundle: Bundle): GenerateZalneNixFragmentArgs {
            val __this__zalneNixContext : ZalneNixContext?
            if (BundleArgsChecker.containsKey(bundle, GenerateZalneNixFragmentArgs::class.java, "zalneNixContext")) {
                if (Parcelable::class.java.isAssignableFrom(ZalneNixContext::class.java) || Serializable::class.java.isAssignableFrom(ZalneNixContext::class.java)) {
                    // A value of some other type under this key makes the cast throw
                    // ClassCastException.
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
            // The context is non-null here, since every null path above has thrown.
            return GenerateZalneNixFragmentArgs(__this__zalneNixContext)
        }
    }
}
