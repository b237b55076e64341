/*
 * Builds the navigation request from the first login screen to the second account-creation screen.
 * The login identifier and the third-party flag go into the bundle under their property names, and
 * the identifier's storage form is chosen at runtime from its class.
 */
package app.auth.otp2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.miroro.glass.auth.R
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import java.io.Serializable

data class ActionLoginV1ToCreateAccountV2(
    val loginIdentifier: IdentityLoginIdentifier,
    val isThirdPartyUser: Boolean
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_loginV1_to_createAccountV2

    override val arguments: Bundle
        get() = Bundle().apply {
            // The check is made on the declared class, not the instance, so every call takes the
            // same branch. A type that is both Parcelable and Serializable is stored as
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(IdentityLoginIdentifier::class.java)) {
                putParcelable("loginIdentifier", loginIdentifier as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(IdentityLoginIdentifier::class.java)) {
                putSerializable("loginIdentifier", loginIdentifier as Serializable)
            } else {
                throw UnsupportedOperationException(IdentityLoginIdentifier::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            putBoolean("isThirdPartyUser", isThirdPartyUser)
        }
}
