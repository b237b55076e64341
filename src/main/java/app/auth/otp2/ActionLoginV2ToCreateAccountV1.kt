/*
 * Builds the navigation request from the second login screen to the first account-creation screen,
 * with an optional login identifier that defaults to null.
 */
package app.auth.otp2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.miroro.glass.auth.R
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import java.io.Serializable

data class ActionLoginV2ToCreateAccountV1(
    val loginIdentifier: IdentityLoginIdentifier? = null
) : NavDirections {

    /**
     * actionId is set once at construction, not read on each access.
     */
    override val actionId: Int = R.id.action_loginV2_to_createAccountV1

    override val arguments: Bundle
        get() = Bundle().apply {
            // If the identifier class is neither Parcelable nor Serializable, the bundle gets no
            // loginIdentifier entry and nothing is thrown. A null identifier is stored as a null
            // value.
            if (Parcelable::class.java.isAssignableFrom(IdentityLoginIdentifier::class.java)) {
                putParcelable("loginIdentifier", loginIdentifier as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(IdentityLoginIdentifier::class.java)) {
                putSerializable("loginIdentifier", loginIdentifier as Serializable?)
            }
        }
}
