/*
 * Rebuilds the two navigation arguments of the OTP entry screen from a Bundle and holds them as a
 * value object. fromBundle checks that each key is present, reads the value and null-checks it. It
 * throws IllegalArgumentException on the first missing or null value, so every instance it returns
 * has both fields set.
 */
package app.auth.stepup2

import android.os.Bundle
import android.os.Parcelable
import app.auth.compromised.BundleArgsChecker
import glass.platform.auth.api.ClientContext
import java.io.Serializable
import androidx.navigation.NavArgs

data class EnterOtpFragmentArgs(
        val clientContext: ClientContext,
        val phoneNumber: String
) : NavArgs {

    override fun toString(): String {
        return "StepUpEnterOtpFragmentArgs(clientContext=" + clientContext + ", phoneNumber=" + phoneNumber + ")"
    }

    companion object {
        @kotlin.jvm.JvmStatic
        fun fromBundle(bundle: Bundle): EnterOtpFragmentArgs {
            if (!BundleArgsChecker.containsKey(bundle, EnterOtpFragmentArgs::class.java, "clientContext")) {
                throw IllegalArgumentException("Required argument \"clientContext\" is missing and does not have an android:defaultValue")
            }
            // ClientContext is read with an untyped get and a cast, which is allowed only when the
            // type is Parcelable or Serializable. Otherwise UnsupportedOperationException is
            // thrown before any value is read.
            val clientContext : ClientContext?
            if (Parcelable::class.java.isAssignableFrom(ClientContext::class.java) || Serializable::class.java.isAssignableFrom(ClientContext::class.java)) {
                clientContext = bundle.get("clientContext") as ClientContext?
            } else {
                throw UnsupportedOperationException(ClientContext::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (clientContext == null) {
                throw IllegalArgumentException("Argument \"clientContext\" is marked as non-null but was passed a null value.")
            }
            // Unlike clientContext, phoneNumber is checked with the Bundle's own containsKey. A
            // key that is present but holds null still fails at the null check below.
            if (!bundle.containsKey("phoneNumber")) {
                throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
            }
            val phoneNumber = bundle.getString("phoneNumber")
            if (phoneNumber == null) {
                throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
            }
            return EnterOtpFragmentArgs(
                    clientContext,
                    phoneNumber
            )
        }
    }
}
