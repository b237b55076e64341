/*
 * Carries the arguments for the navigation action from the get-started screen to the enter-code
 * screen. It packs them into a new Bundle, each under a fixed string key, every time arguments is
 * read. The receiving screen can read a value back only under the same key string.
 */
package app.auth.nav

import android.os.Bundle
import android.os.Parcelable
import com.miroro.glass.auth.R
import com.miroro.glass.auth.domain.GraphQlOtpOperation
import java.io.Serializable
import androidx.navigation.NavDirections

data class ActionGetStartedToEnterCode(
    val email: String,
    val referrer: String,
    val phoneStatus: String,
    val dismissButtonText: String,
    val otpOperation: GraphQlOtpOperation,
    val phoneNumber: String?
) : NavDirections {
    /**
     * Resource id of the navigation action that these arguments go with.
     */
    override val actionId = R.id.action_getStarted_to_enterCode

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("email", this.email)
            result.putString("referrer", this.referrer)
            // phoneNumber may be null; it is then stored as a null entry under its key rather than
            // left out.
            result.putString("phoneNumber", this.phoneNumber)
            result.putString("phoneStatus", this.phoneStatus)
            result.putString("dismissButtonText", this.dismissButtonText)
            // This type check runs on every read of arguments. If GraphQlOtpOperation is an enum,
            // it takes the Serializable branch, because Java enums implement Serializable.
            if (Parcelable::class.java.isAssignableFrom(GraphQlOtpOperation::class.java)) {
                result.putParcelable("otpOperation", this.otpOperation as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(GraphQlOtpOperation::class.java)) {
                result.putSerializable("otpOperation", this.otpOperation as Serializable?)
            } else {
                // Thrown on each read of arguments when the type is neither Parcelable nor
                // Serializable.
                throw UnsupportedOperationException(
                    GraphQlOtpOperation::class.java.name + " must implement Parcelable or " +
                            "Serializable or must be an Enum."
                )
            }
            return result
        }

}
