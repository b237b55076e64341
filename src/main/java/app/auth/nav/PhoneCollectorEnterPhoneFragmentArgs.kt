/*
 * Typed arguments for the phone entry screen, rebuilt from a Bundle. email, referrer, phoneStatus
 * and dismissButtonText must be present and non-null; phoneNumber is optional and defaults to
 * null. fromBundle reads the keys one by one and throws IllegalArgumentException on the first
 * required key that is absent or holds null.
 */
package app.auth.nav

import android.os.Bundle
import androidx.navigation.NavArgs
import app.auth.compromised.BundleArgsChecker

data class PhoneCollectorEnterPhoneFragmentArgs(
        val email: String,
        val referrer: String,
        val phoneStatus: String,
        val dismissButtonText: String,
        val phoneNumber: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhoneCollectorEnterPhoneFragmentArgs {
            val __email : String
            // Only email's presence is checked through BundleArgsChecker; the other keys use
            // Bundle.containsKey directly.
            if (BundleArgsChecker.containsKey(bundle, PhoneCollectorEnterPhoneFragmentArgs::class.java, "email")) {
                // A present key holding null and a missing key both throw, but with different
                // messages, which tells the two cases apart.
                __email = bundle.getString("email")
                        ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            val __phoneNumber : String?
            if (bundle.containsKey("phoneNumber")) {
                // A phoneNumber key that holds null, as written by putString with a null value,
                // also yields null.
                __phoneNumber = bundle.getString("phoneNumber")
            } else {
                __phoneNumber = null
            }
            val __referrer : String
            if (bundle.containsKey("referrer")) {
                __referrer = bundle.getString("referrer")
                        ?: throw IllegalArgumentException("Argument \"referrer\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"referrer\" is missing and does not have an android:defaultValue")
            }
            val __phoneStatus : String
            if (bundle.containsKey("phoneStatus")) {
                __phoneStatus = bundle.getString("phoneStatus")
                        ?: throw IllegalArgumentException("Argument \"phoneStatus\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"phoneStatus\" is missing and does not have an android:defaultValue")
            }
            val __dismissButtonText : String
            if (bundle.containsKey("dismissButtonText")) {
                __dismissButtonText = bundle.getString("dismissButtonText")
                        ?: throw IllegalArgumentException("Argument \"dismissButtonText\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"dismissButtonText\" is missing and does not have an android:defaultValue")
            }
            // Values are passed in constructor order: email, referrer, phoneStatus,
            // dismissButtonText, then phoneNumber.
            return PhoneCollectorEnterPhoneFragmentArgs(__email, __referrer, __phoneStatus, __dismissButtonText, __phoneNumber)
        }
    }
}
