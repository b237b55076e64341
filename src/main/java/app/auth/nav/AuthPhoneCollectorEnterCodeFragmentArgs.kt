/*
 * Parses the Auth enter-code screen's navigation arguments out of a Bundle. The email and
 * phoneStatus arguments must be present and non-null. The phoneNumber, dismissButtonText and
 * isFromSignIn arguments are optional and fall back to null or false.
 */
package app.auth.nav

import androidx.navigation.NavArgs
import android.os.Bundle

data class AuthPhoneCollectorEnterCodeFragmentArgs(
    val email: String,
    val phoneStatus: String,
    val phoneNumber: String?,
    val isFromSignIn: Boolean,
    val dismissButtonText: String?,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthPhoneCollectorEnterCodeFragmentArgs {
            // Assigns this class's loader before any value is read, so any unparcelling uses a
            // loader that can see this module's classes.
            bundle.classLoader = AuthPhoneCollectorEnterCodeFragmentArgs::class.java.classLoader
            val email: String
            // A missing key and a key mapped to null both throw IllegalArgumentException, with
            // different messages; only a present, non-null string gets through.
            if (bundle.containsKey("email")) {
                email = bundle.getString("email") ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            var phoneNumber: String? = null
            // A key that is present but holds null leaves phoneNumber null, exactly as an absent
            // key does.
            if (bundle.containsKey("phoneNumber")) {
                phoneNumber = bundle.getString("phoneNumber")
            }
            val phoneStatus: String
            if (bundle.containsKey("phoneStatus")) {
                phoneStatus = bundle.getString("phoneStatus") ?: throw IllegalArgumentException("Argument \"phoneStatus\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"phoneStatus\" is missing and does not have an android:defaultValue")
            }
            var isFromSignIn = false
            // Without the key, isFromSignIn stays false; with it, the stored boolean is used.
            if (bundle.containsKey("isFromSignIn")) {
                isFromSignIn = bundle.getBoolean("isFromSignIn")
            }
            var dismissButtonText: String? = null
            if (bundle.containsKey("dismissButtonText")) {
                dismissButtonText = bundle.getString("dismissButtonText")
            }
            return AuthPhoneCollectorEnterCodeFragmentArgs(
                email = email,
                phoneStatus = phoneStatus,
                phoneNumber = phoneNumber,
                dismissButtonText = dismissButtonText,
                isFromSignIn = isFromSignIn,
            )
        }
    }

}
