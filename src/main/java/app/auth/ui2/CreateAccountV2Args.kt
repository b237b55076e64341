/*
 * Holds the required login identifier and the third-party flag for the newer create-account
 * screen, built from a navigation Bundle by fromBundle. The identifier must be present and
 * non-null, or fromBundle throws IllegalArgumentException, while the flag is optional. Equality
 * and hashCode both use the two fields, so args built from equal bundles compare equal.
 */
package app.auth.ui2

import android.os.Bundle
import android.os.Parcelable
import app.auth.compromised.BundleArgsChecker
import app.navigation10.DestinationArgs
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import java.io.Serializable

class CreateAccountV2Args(
    val loginIdentifier: IdentityLoginIdentifier,
    val isThirdPartyUser: Boolean
): DestinationArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateAccountV2Args) return false
        if (loginIdentifier != other.loginIdentifier) return false
        return if (isThirdPartyUser != other.isThirdPartyUser) false else true
    }

    override fun hashCode(): Int {
        var result: Int = loginIdentifier.hashCode()
        // Standard 31-multiplier combination; for example an identifier hashing to 5 with true
        // gives 31 * 5 + 1231 = 1386.
        result = (31 * result) + isThirdPartyUser.hashCode()
        return result
    }

    override fun toString(): String {
        return ("CreateAccountFragmentV2Args("
                + "loginIdentifier=" + loginIdentifier
                + ", isThirdPartyUser=" + isThirdPartyUser
                + ")")
    }

    companion object {
        /**
         * @param bundle containing all the values to extract
         * @return A new instance of CreateAccountFragmentV2Args containing values extracted from
         * the given bundle.
         * @throws IllegalArgumentException if bundle does not have all the required values.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateAccountV2Args {
            var loginIdentifier: IdentityLoginIdentifier?
            val isThirdPartyUser: Boolean
            if (BundleArgsChecker.containsKey(
                    bundle, CreateAccountV2Args::class.java, "loginIdentifier"
                )
            ) {
                // The type check comes before the read, so an unsupported identifier type fails
                // with UnsupportedOperationException rather than with a cast error.
                if (!(Parcelable::class.java.isAssignableFrom(IdentityLoginIdentifier::class.java)
                            || Serializable::class.java.isAssignableFrom(
                        IdentityLoginIdentifier::class.java
                    ))
                ) {
                    throw UnsupportedOperationException(
                        IdentityLoginIdentifier::class.java.name
                                + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                loginIdentifier = bundle["loginIdentifier"] as IdentityLoginIdentifier?
                if (loginIdentifier == null) {
                    throw IllegalArgumentException(
                        "Argument \"loginIdentifier\" is marked as non-null but was passed a null value."
                    )
                }
            }
            else {
                throw IllegalArgumentException(
                    "Required argument \"loginIdentifier\" is missing and does not have an android:defaultValue"
                )
            }
            // An absent flag defaults to false, so a bundle holding only the identifier is
            // accepted.
            isThirdPartyUser = bundle.getBoolean("isThirdPartyUser", false)
            // The !! cannot fail here, since both null paths above have already thrown.
            return CreateAccountV2Args(loginIdentifier!!, isThirdPartyUser)
        }
    }
}
