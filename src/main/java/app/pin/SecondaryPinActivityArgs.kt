/*
 * Moves a PinContext between a Bundle and this argument class in both directions. toBundle stores
 * it with putParcelable, and fromBundle reads it back under the same key.
 */
package app.pin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import glass.platform.auth.api.PinContext
import java.io.Serializable

data class SecondaryPinActivityArgs(val pinContext: PinContext) : NavArgs {
    /** The arguments as a Bundle, under the key that fromBundle reads. */
    fun toBundle(): Bundle = Bundle().apply { putParcelable("pinContext", pinContext) }

    @Suppress("MissingJvmstatic")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SecondaryPinActivityArgs {
            // Unparcelling PinContext needs the app's class loader, which the bundle may not have
            // by default.
            bundle.setClassLoader(SecondaryPinActivityArgs::class.java.classLoader)
            // A bundle made by toBundle always holds a non-null value under this key, so it passes
            // both checks.
            if (bundle.containsKey("pinContext")) {
                val pinContext: PinContext?
                if (Parcelable::class.java.isAssignableFrom(PinContext::class.java) || Serializable::class.java.isAssignableFrom(
                        PinContext::class.java
                    )
                ) {
                    pinContext = bundle.get("pinContext") as PinContext?
                } else {
                    throw UnsupportedOperationException(PinContext::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (pinContext == null) {
                    // A key present with a null value ends here, not at the missing-key branch.
                    throw IllegalArgumentException("Argument \"pinContext\" is marked as non-null but was passed a null value.")
                }
                return SecondaryPinActivityArgs(pinContext)
            } else {
                throw IllegalArgumentException("Required argument \"pinContext\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
