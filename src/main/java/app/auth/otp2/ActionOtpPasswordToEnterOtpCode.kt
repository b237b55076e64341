/*
 * Packs the account email, the verification type and several optional strings and flags into a
 * bundle for the code-entry screen, keyed by property names. The verification type's storage form
 * is picked from its class, as for the other navigation actions.
 */
package app.auth.otp2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.miroro.glass.auth.R
import com.miroro.glass.auth.domain.VerificationType
import java.io.Serializable

data class ActionOtpPasswordToEnterOtpCode(
    val email: String,
    val verificationType: VerificationType,
    val password: String?,
    val phoneLastFour: String?,
    val signInOption: String?,
    val isFromFyp: Boolean,
    val flowSubType: String?
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_otpPassword_to_enterOtpCode

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("email", email)
            // Nullable strings are written as they are, so a null password, phoneLastFour,
            // signInOption or flowSubType is stored as a null entry, not left out.
            putString("password", password)
            putString("phoneLastFour", phoneLastFour)
            putString("signInOption", signInOption)
            putBoolean("isFromFyp", isFromFyp)
            // Parcelable is checked before Serializable. For a type that is neither, reading
            // arguments throws UnsupportedOperationException after the earlier entries have
            // already been put.
            if (Parcelable::class.java.isAssignableFrom(VerificationType::class.java)) {
                putParcelable("verificationType", verificationType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(VerificationType::class.java)) {
                putSerializable("verificationType", verificationType as Serializable)
            } else {
                throw UnsupportedOperationException(VerificationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            putString("flowSubType", flowSubType)
        }
}
