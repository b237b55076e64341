/*
 * Holds the optional login identifier passed to the create-account screen and rebuilds it from a
 * navigation Bundle. Equality, hash and text form all depend on that one value, so two args with
 * the same identifier, or both without one, are equal.
 */
package app.auth.ui2

import android.os.Bundle
import android.os.Parcelable
import app.auth.compromised.BundleArgsChecker
import app.navigation10.DestinationArgs
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import java.io.Serializable

class CreateAccountArgs(
    val loginIdentifier: IdentityLoginIdentifier? = null
) : DestinationArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateAccountArgs) return false
        if (loginIdentifier != other.loginIdentifier) return false
        return true
    }

    override fun hashCode(): Int {
        // A null identifier hashes to 0 through Kotlin's nullable hashCode.
        return loginIdentifier.hashCode()
    }

    override fun toString(): String {
        return "CreateAccountFragmentArgs(" + "loginIdentifier=" + loginIdentifier + ")"
    }

    companion object {
        /**
         * @param bundle containing all the values to extract
         * @return A new instance of CreateAccountFragmentArgs containing values extracted from
         * the given bundle.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateAccountArgs {
            var _arg_loginIdentifier: IdentityLoginIdentifier? = null
            // A missing key is not an error here: the identifier simply stays null.
            if (BundleArgsChecker.containsKey(bundle, CreateAccountArgs::class.java, "loginIdentifier")) {
                // The value is read only if the identifier type is Parcelable or Serializable;
                // otherwise this throws, even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(IdentityLoginIdentifier::class.java) || Serializable::class.java.isAssignableFrom(IdentityLoginIdentifier::class.java)) {
                    _arg_loginIdentifier = bundle["loginIdentifier"] as IdentityLoginIdentifier?
                } else {
                    throw UnsupportedOperationException(IdentityLoginIdentifier::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            return CreateAccountArgs(_arg_loginIdentifier)
        }
    }
}
