/*
 * Typed arguments for the phone collector screen, rebuilt from a Bundle by fromBundle.
 * isChangePassword is required, while phoneNumber falls back to null and isFromSignIn to false
 * when their keys are absent.
 */
package app.auth.nav

import android.os.Bundle
import androidx.navigation.NavArgs
import app.auth.compromised.BundleArgsChecker

data class AuthPhoneCollectorFragmentArgs(
        val isChangePassword: Boolean,
        val phoneNumber: String? = null,
        val isFromSignIn: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthPhoneCollectorFragmentArgs {
            val __phoneNumber : String?
            if (BundleArgsChecker.containsKey(bundle, AuthPhoneCollectorFragmentArgs::class.java, "phoneNumber")) {
                __phoneNumber = bundle.getString("phoneNumber")
            } else {
                __phoneNumber = null
            }
            val __isChangePassword : Boolean
            // A missing key throws IllegalArgumentException, because a Boolean has no null to fall
            // back on.
            if (bundle.containsKey("isChangePassword")) {
                __isChangePassword = bundle.getBoolean("isChangePassword")
            } else {
                throw IllegalArgumentException("Required argument \"isChangePassword\" is missing and does not have an android:defaultValue")
            }
            val __isFromSignIn : Boolean
            if (bundle.containsKey("isFromSignIn")) {
                __isFromSignIn = bundle.getBoolean("isFromSignIn")
            } else {
                __isFromSignIn = false
            }
            // Values are passed in constructor order, not in the order they were read.
            return AuthPhoneCollectorFragmentArgs(__isChangePassword, __phoneNumber, __isFromSignIn)
        }
    }
}
