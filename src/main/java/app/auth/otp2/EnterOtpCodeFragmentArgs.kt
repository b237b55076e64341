/*
 * Rebuilds the OTP screen's arguments from a Bundle in fromBundle. email and verificationType must
 * be present and non-null; password, phoneLastFour, signInOption and flowSubType may be null, and
 * isFromFyp defaults to false. The checks run in a fixed order, so a bundle missing both required
 * keys reports email.
 */
package app.auth.otp2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.auth.compromised.BundleArgsChecker
import com.miroro.glass.auth.domain.VerificationType
import java.io.Serializable

/**
 * Navigation arguments for the enter-OTP-code screen.
 */
public data class EnterOtpCodeFragmentArgs(
    public val email: String,
    public val verificationType: VerificationType,
    public val password: String?,
    public val phoneLastFour: String?,
    public val signInOption: String?,
    public val isFromFyp: Boolean,
    public val flowSubType: String?
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): EnterOtpCodeFragmentArgs {
            // Holds the isFromFyp value that goes to the constructor.
            var windowVisibility: Boolean
            // Presence of email is checked through BundleArgsChecker with this class, while every
            // other key uses bundle.containsKey directly.
            if (!BundleArgsChecker.containsKey(bundle, EnterOtpCodeFragmentArgs::class.java, "email")) {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            } else {
                val string = bundle.getString("email")
                // A key present with a null value fails here with its own message, separate from
                // the missing-key case above.
                if (string == null) {
                    throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
                }
                // When the key is absent the value is null;
                // a present key holding null gives null.
                val password: String? = if (bundle.containsKey("password")) {
                    bundle.getString("password")
                } else {
                    null
                }
                val phoneLastFour: String? = if (bundle.containsKey("phoneLastFour")) {
                    bundle.getString("phoneLastFour")
                } else {
                    null
                }
                val signInOption: String? = if (bundle.containsKey("signInOption")) {
                    bundle.getString("signInOption")
                } else {
                    null
                }
                // For example, a bundle without isFromFyp produces false.
                if (bundle.containsKey("isFromFyp")) {
                    windowVisibility = bundle.getBoolean("isFromFyp")
                } else {
                    windowVisibility = false
                }
                // This runs only after the optional fields are read, but it still throws before
                // any object is built.
                if (!bundle.containsKey("verificationType")) {
                    throw IllegalArgumentException("Required argument \"verificationType\" is missing and does not have an android:defaultValue")
                } else if (Parcelable::class.java.isAssignableFrom(VerificationType::class.java) || Serializable::class.java.isAssignableFrom(VerificationType::class.java)) {
                    // Bundle.get is untyped, so a value of some other type under this key throws
                    // ClassCastException here instead of IllegalArgumentException.
                    val parcelable = bundle.get("verificationType") as VerificationType?
                    if (parcelable == null) {
                        throw IllegalArgumentException("Argument \"verificationType\" is marked as non-null but was passed a null value.")
                    }

                    // Like the other optional strings, an absent flowSubType stays a real null.
                    var flowSubType: String? = null
                    if (bundle.containsKey("flowSubType")) {
                        flowSubType = bundle.getString("flowSubType")
                    }

                    // The order follows the constructor: isFromFyp goes in sixth position and
                    // flowSubType last.
                    return EnterOtpCodeFragmentArgs(string, parcelable, password, phoneLastFour, signInOption, windowVisibility, flowSubType)
                } else {
                    throw UnsupportedOperationException(VerificationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }
    }
}
