/*
 * Navigation action from the password screen to OTP-code entry. Each read of arguments writes the
 * constructor values, plus a verificationType fixed at TwoFA, into a new Bundle. The same fields
 * take part in equals, hashCode and toString, so two actions built from equal values compare
 * equal.
 */
package app.auth.otp2

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.miroro.android.seller.R
import com.miroro.glass.auth.domain.VerificationType
import java.io.Serializable

class EnterPasswordToOtpCodeAction(
    val email: String,
    val password: String?,
    val phoneLastFour: String?,
    val signInOption: String?,
    val flowSubType: String?,
    val isFromFyp: Boolean
) : NavDirections {

    override val actionId: Int get() = R.id.action_otpPassword_to_enterOtpCode

    /**
     * This is not a constructor parameter, so every instance carries TwoFA. Changing it here
     * changes the destination argument for all callers.
     */
    val verificationType: VerificationType = VerificationType.TwoFA

    override val arguments: Bundle get() {
        return Bundle().apply {
            putString("email", email)
            // Nullable strings are stored as null entries, so these keys are present even when
            // their values are absent.
            putString("password", password)
            putString("phoneLastFour", phoneLastFour)
            putString("signInOption", signInOption)
            putBoolean("isFromFyp", isFromFyp)
            // The check is on the declared class, so every call takes the same branch. Parcelable
            // is preferred, and the throw runs only if VerificationType implements neither
            // interface.
            if (Parcelable::class.java.isAssignableFrom(VerificationType::class.java)) {
                putParcelable("verificationType", verificationType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(VerificationType::class.java)) {
                putSerializable("verificationType", verificationType as Serializable)
            } else {
                throw UnsupportedOperationException(
                    VerificationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            putString("flowSubType", flowSubType)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnterPasswordToOtpCodeAction) return false
        if (email != other.email) return false
        if (verificationType != other.verificationType) return false
        if (password != other.password) return false
        if (phoneLastFour != other.phoneLastFour) return false
        if (signInOption != other.signInOption) return false
        if (isFromFyp != other.isFromFyp) return false
        if (flowSubType != other.flowSubType) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is seeded with email's hash, then each field is folded in as result * 31 +
        // hash. Nulls contribute 0, and Booleans contribute 1231 or 1237.
        var result = email.hashCode()
        result = result * 31 + verificationType.hashCode()
        result = result * 31 + (password?.hashCode() ?: 0)
        result = result * 31 + (phoneLastFour?.hashCode() ?: 0)
        result = result * 31 + (signInOption?.hashCode() ?: 0)
        result = result * 31 + isFromFyp.hashCode()
        result = result * 31 + (flowSubType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ActionEnterPasswordToEnterOtpCode(email=$email, verificationType=$verificationType, password=$password, " +
            "phoneLastFour=$phoneLastFour, signInOption=$signInOption, isFromFyp=$isFromFyp, flowSubType=$flowSubType)"
}
