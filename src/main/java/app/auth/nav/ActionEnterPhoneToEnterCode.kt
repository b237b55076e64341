/*
 * Navigation action to the enter-code destination, carrying the email, referrer, phone status,
 * dismiss text, OTP operation and an optional phone number. Each read of arguments builds a new
 * Bundle whose keys match the property names.
 */
package app.auth.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.miroro.glass.auth.domain.GraphQlOtpOperation
import java.io.Serializable

public data class ActionEnterPhoneToEnterCode(
        val email: String,
        val referrer: String,
        val phoneStatus: String,
        val dismissButtonText: String,
        val otpOperation: GraphQlOtpOperation,
        val phoneNumber: String? = null
) : NavDirections {
    /**
     * NavController looks up this action id, taken from the auth UI resources, when navigating.
     */
    override val actionId: Int get() = com.miroro.glass.auth.ui.R.id.actionEnterPhoneToEnterCode

    @Suppress("DEPRECATION")
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("email", this.email)
        result.putString("referrer", this.referrer)
        // A null phoneNumber is still written, so the receiving side sees the key with a null
        // value.
        result.putString("phoneNumber", this.phoneNumber)
        result.putString("phoneStatus", this.phoneStatus)
        result.putString("dismissButtonText", this.dismissButtonText)
        // The check is made on the class at runtime, and Parcelable is tried first, so a type that
        // implements both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(GraphQlOtpOperation::class.java)) {
            result.putParcelable("otpOperation", this.otpOperation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GraphQlOtpOperation::class.java)) {
            result.putSerializable("otpOperation", this.otpOperation as Serializable)
        } else {
            throw UnsupportedOperationException(GraphQlOtpOperation::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
