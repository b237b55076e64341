/*
 * Holds and parses the navigation arguments for the phone collector's enter-code screen. The
 * fromBundle method requires email, referrer, phoneStatus, dismissButtonText and otpOperation to
 * be present and non-null, and throws IllegalArgumentException otherwise. The phoneNumber, otpCode
 * and flowName arguments may be absent or null.
 */
package app.auth.nav

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import com.miroro.glass.auth.domain.GraphQlOtpOperation
import java.io.Serializable

data class PhoneCollectorEnterCodeFragmentArgs(
    val email: String,
    val referrer: String,
    val phoneStatus: String,
    val dismissButtonText: String,
    val otpOperation: GraphQlOtpOperation,
    val phoneNumber: String?,
    /** The code and the flow's name that the enter-code screen was opened with, if any. */
    @JvmField val otpCode: String? = null,
    @JvmField val flowName: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhoneCollectorEnterCodeFragmentArgs {
            // Assigned before reading, so otpOperation, the one value that is not a plain string,
            // is unparcelled with this module's class loader.
            bundle.classLoader = PhoneCollectorEnterCodeFragmentArgs::class.java.classLoader
            val email: String
            if (bundle.containsKey("email")) {
                email = bundle.getString("email") ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            val referrer: String
            if (bundle.containsKey("referrer")) {
                referrer = bundle.getString("referrer") ?: throw IllegalArgumentException("Argument \"referrer\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"referrer\" is missing and does not have an android:defaultValue")
            }
            var phoneNumber: String? = null
            // The phoneNumber argument is optional; a missing key and a null value both leave it
            // null.
            if (bundle.containsKey("phoneNumber")) {
                phoneNumber = bundle.getString("phoneNumber")
            }
            val phoneStatus: String
            if (bundle.containsKey("phoneStatus")) {
                phoneStatus = bundle.getString("phoneStatus") ?: throw IllegalArgumentException("Argument \"phoneStatus\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"phoneStatus\" is missing and does not have an android:defaultValue")
            }
            // Unlike the Auth screen's arguments, dismissButtonText is required here and may not
            // be null.
            val dismissButtonText: String
            if (bundle.containsKey("dismissButtonText")) {
                dismissButtonText = bundle.getString("dismissButtonText") ?: throw IllegalArgumentException("Argument \"dismissButtonText\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"dismissButtonText\" is missing and does not have an android:defaultValue")
            }
            val otpOperation: GraphQlOtpOperation
            if (bundle.containsKey("otpOperation")) {
                // The check inspects the GraphQlOtpOperation class, not the stored value. If that
                // type implemented neither Parcelable nor Serializable, every call would throw
                // UnsupportedOperationException. Java enums pass the check because they are
                // Serializable.
                if (Parcelable::class.java.isAssignableFrom(GraphQlOtpOperation::class.java) || Serializable::class.java.isAssignableFrom(GraphQlOtpOperation::class.java)) {
                    // A stored value of another type fails the cast with ClassCastException; a
                    // stored null throws IllegalArgumentException.
                    otpOperation = bundle.get("otpOperation") as GraphQlOtpOperation? ?: throw IllegalArgumentException("Argument \"otpOperation\" is marked as non-null but was passed a null value.")
                } else throw UnsupportedOperationException(GraphQlOtpOperation::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                throw IllegalArgumentException("Required argument \"otpOperation\" is missing and does not have an android:defaultValue")
            }
            // The otpCode and flowName arguments are read with plain getString, which returns null
            // for a missing key, so they need no containsKey check and never throw.
            return PhoneCollectorEnterCodeFragmentArgs(
                email = email,
                referrer = referrer,
                phoneStatus = phoneStatus,
                dismissButtonText = dismissButtonText,
                otpOperation = otpOperation,
                phoneNumber = phoneNumber,
                otpCode = bundle.getString("otpCode"),
                flowName = bundle.getString("flowName"),
            )

        }
    }

}
