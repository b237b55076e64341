/*
 * Rebuilds the enter-password screen's arguments from a navigation Bundle. It checks each key
 * before reading it, so a missing required value fails with IllegalArgumentException instead of
 * defaulting.
 */
package app.auth.otp2

import androidx.navigation.NavArgs
import android.os.Bundle
import app.auth.compromised.BundleArgsChecker

data class EnterPasswordFragmentArgs(
    val email: String,
    val password: String?,
    val errorMessage: String?,
    val hasMoreAuthenticationFactors: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EnterPasswordFragmentArgs {
            // The email key must be present and its value non-null, and each failure gets its own
            // message.
            if (!BundleArgsChecker.containsKey(bundle, EnterPasswordFragmentArgs::class.java, "email")) {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }

            val email = bundle.getString("email")
                ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")

            // The password key is required but may hold null. A Bundle mapping "password" to null
            // yields password = null, while a Bundle without the key throws.
            if (!bundle.containsKey("password")) {
                throw IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue")
            }
            val password = bundle.getString("password")

            // Optional keys fall back to defaults: with neither key present, errorMessage is null
            // and hasMoreAuthenticationFactors is false.
            val errorMessage = if (bundle.containsKey("errorMessage")) {
                bundle.getString("errorMessage")
            } else null

            val hasMoreAuthenticationFactors = if (bundle.containsKey("hasMoreAuthenticationFactors")) {
                bundle.getBoolean("hasMoreAuthenticationFactors")
            } else false

            return EnterPasswordFragmentArgs(email, password, errorMessage, hasMoreAuthenticationFactors)
        }
    }
}
