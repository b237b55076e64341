/*
 * Carries the activity's one required argument, the verification context, into and out of a
 * Bundle. toBundle writes it with putParcelable. fromBundle throws on a key the checker reports
 * missing, on a stored null, or on a context class neither Parcelable nor Serializable.
 */
package auth.otp.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.auth.compromised.BundleArgsChecker
import glass.platform.auth.api.ZalneNixContext
import java.io.Serializable

data class ZalneNixActivityArgs(
        val zalneNixContext: ZalneNixContext
) : NavArgs {
    /** The arguments as a Bundle, under the key that fromBundle reads. */
    fun toBundle(): Bundle = Bundle().apply { putParcelable("zalneNixContext", zalneNixContext) }

    companion object {
        @Suppress("CAST_NEVER_SUCCEEDS")
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZalneNixActivityArgs {
            val __this__zalneNixContext : ZalneNixContext?
            if (BundleArgsChecker.containsKey(bundle, ZalneNixActivityArgs::class.java, "zalneNixContext")) {
                if (Parcelable::class.java.isAssignableFrom(ZalneNixContext::class.java) || Serializable::class.java.isAssignableFrom(ZalneNixContext::class.java)) {
                    // A value of another type under the key makes this cast throw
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
            // Reached only with a non-null context; every other path has thrown.
            return ZalneNixActivityArgs(__this__zalneNixContext)
        }
    }
}
