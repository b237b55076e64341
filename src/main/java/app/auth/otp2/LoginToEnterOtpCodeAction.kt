/*
 * Navigation directions from login to the OTP code entry screen. The email, verification type,
 * optional password and phone ending, sign-in option, from-FYP flag and flow subtype are packed
 * into a Bundle.
 */
package app.auth.otp2

import android.os.Bundle
import android.os.Parcelable
import com.miroro.glass.auth.domain.VerificationType
import java.io.Serializable

data class LoginToEnterOtpCodeAction(
    val email: String,
    val verificationType: VerificationType,
    val password: String?,
    val phoneLastFour: String?,
    val signInOption: String?,
    val isFromFyp: Boolean,
    val flowSubType: String?
) : androidx.navigation.NavDirections {
    override val actionId: Int get() = R.id.action_login_to_enterOtpCode

    /**
     * The keys must match the argument names that the destination reads. The Bundle is rebuilt on
     * every access to arguments.
     */
    override val arguments: Bundle get() = Bundle().apply {
        putString("email", email)
        putString("password", password)
        putString("phoneLastFour", phoneLastFour)
        putString("signInOption", signInOption)
        putBoolean("isFromFyp", isFromFyp)
        // The verification type goes in as Parcelable or Serializable, whichever it supports
        if (Parcelable::class.java.isAssignableFrom(VerificationType::class.java)) {
            putParcelable("verificationType", verificationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VerificationType::class.java)) {
            putSerializable("verificationType", verificationType)
        } else {
            // Reached only if VerificationType is neither Parcelable nor Serializable. The
            // exception then comes when arguments is read, not when the action is constructed.
            throw UnsupportedOperationException(VerificationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        putString("flowSubType", flowSubType)
    }

    override fun toString(): String =
        "ActionLoginToEnterOtpCode(email=$email, verificationType=$verificationType, password=$password, phoneLastFour=$phoneLastFour, signInOption=$signInOption, isFromFyp=$isFromFyp, flowSubType=$flowSubType)"
}
