/*
 * Rebuilds the container fragment's navigation arguments from a Bundle. It requires a non-null
 * clientContext and rejects a ClientContext type that is neither Parcelable nor Serializable.
 * Equality, hashing and toString all rest on that single field.
 */
package stepup

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import glass.platform.auth.api.ClientContext
import java.io.Serializable

class StepUpContainerFragmentArgs(val clientContext: ClientContext):
    NavArgs {
    companion object {
        @JvmStatic
        @JvmName("fromBundle")
        fun fromBundle(bundle: Bundle): StepUpContainerFragmentArgs {
            // Set before any read so that parcelled values are unmarshalled with this class's
            // loader, which can resolve ClientContext.
            bundle.classLoader = StepUpContainerFragmentArgs::class.java.classLoader

            // Checks run in this order: a missing key throws IllegalArgumentException, an
            // unsupported type throws UnsupportedOperationException, and a key that is present but
            // null throws IllegalArgumentException below.
            val clientContext = if (bundle.containsKey("clientContext")) {
                if (!Parcelable::class.java.isAssignableFrom(ClientContext::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ClientContext::class.java)
                ) {
                    throw UnsupportedOperationException("${ClientContext::class.java.name} must implement Parcelable or " +
                            "Serializable or must be an Enum.")
                }

                // bundle.get returns Any?, which is why the null check and the cast follow.
                bundle.get("clientContext")
            } else {
                throw IllegalArgumentException("Required argument \"clientContext\" is missing and does " +
                        "not have an android:defaultValue")
            }

            if (clientContext == null) {
                throw IllegalArgumentException("Argument \"clientContext\" is marked as non-null but was passed " +
                        "a null value.")
            }

            // The cast is checked only at runtime, so a value of another type stored under the key
            // fails here with ClassCastException.
            return StepUpContainerFragmentArgs(clientContext as ClientContext)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StepUpContainerFragmentArgs) return false
        return clientContext == other.clientContext
    }

    override fun hashCode(): Int {
        return clientContext.hashCode()
    }

    override fun toString(): String {
        return "StepUpContainerFragmentArgs(clientContext=$clientContext)"
    }
}
