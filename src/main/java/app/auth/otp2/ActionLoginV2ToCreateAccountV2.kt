/*
 * Builds the navigation action from the login screen to create-account. Each read of arguments
 * packs the login identifier and the third-party flag into a new Bundle.
 */
package app.auth.otp2

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.miroro.android.seller.R
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import java.io.Serializable

/**
 * Navigation action carrying the login identifier and third-party flag to the create-account
 * destination; actionId supplies the destination id.
 */
data class ActionLoginV2ToCreateAccountV2(
    val loginIdentifier: IdentityLoginIdentifier,
    val isThirdPartyUser: Boolean
) : NavDirections {

    override val actionId: Int get() = R.id.action_loginV1_to_createAccountV2

    override val arguments: Bundle get() {
        return Bundle().apply {
            // The check is on the declared class, so every call takes the same branch. Parcelable
            // wins if the class implements both interfaces, and if it implements neither, reading
            // arguments throws instead of navigating.
            if (Parcelable::class.java.isAssignableFrom(IdentityLoginIdentifier::class.java)) {
                putParcelable("loginIdentifier", loginIdentifier as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(IdentityLoginIdentifier::class.java)) {
                putSerializable(
                    "loginIdentifier",
                    loginIdentifier as java.io.Serializable
                )
            } else {
                throw UnsupportedOperationException(
                    IdentityLoginIdentifier::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            putBoolean("isThirdPartyUser", isThirdPartyUser)
        }
    }
}
