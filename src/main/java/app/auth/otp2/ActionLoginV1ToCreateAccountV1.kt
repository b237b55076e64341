package app.auth.otp2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.miroro.glass.auth.R
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import java.io.Serializable

/**
 * Navigation from login V1 to account creation V1; the identifier may be null (nothing typed yet).
 */
data class ActionLoginV1ToCreateAccountV1(
    val loginIdentifier: IdentityLoginIdentifier? = null
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_loginV1_to_createAccountV1

    override val arguments: Bundle
        get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(IdentityLoginIdentifier::class.java)) {
                putParcelable("loginIdentifier", loginIdentifier as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(IdentityLoginIdentifier::class.java)) {
                putSerializable("loginIdentifier", loginIdentifier as Serializable?)
            }
        }
}
