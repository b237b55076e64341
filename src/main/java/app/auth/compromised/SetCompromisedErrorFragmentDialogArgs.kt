/*
 * Reads the single userData navigation argument of the compromised-error dialog from a Bundle.
 */
package app.auth.compromised

import android.os.Bundle
import androidx.navigation.NavArgs

data class SetCompromisedErrorFragmentDialogArgs(
    val userData: String?,
) : NavArgs {

    companion object {
    @JvmStatic
        fun fromBundle(bundle: Bundle): SetCompromisedErrorFragmentDialogArgs {
            // The class loader is set before any read, so the bundle unmarshals its values with
            // this class's loader.
            bundle.setClassLoader(SetCompromisedErrorFragmentDialogArgs::class.java.classLoader)

            return SetCompromisedErrorFragmentDialogArgs(
                when {
                    // The key must be present, but its value may be null; only a missing key
                    // throws IllegalArgumentException.
                    bundle.containsKey("userData") -> { bundle.getString("userData") }
                    else -> throw IllegalArgumentException("Required argument \"userData\" is missing and does not have an android:defaultValue")
                },
            )
        }
    }
}
