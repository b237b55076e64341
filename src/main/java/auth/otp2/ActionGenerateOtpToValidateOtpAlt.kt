/*
 * Same navigation direction as ActionGenerateOtpToValidateOtp in a separate type, with the same
 * action id and the same "otpAuthContext" bundle key, so both build identical arguments.
 */
package auth.otp2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.miroro.glass.auth.R
import com.miroro.glass.auth.ui.mellero.data.OtpAuthContext
import java.io.Serializable

data class ActionGenerateOtpToValidateOtpAlt(
    val otpAuthContext: OtpAuthContext
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_generateOtpFragment_to_validateOtpFragment

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The check runs on the declared class rather than the value, so its outcome is fixed
            // per build; Parcelable wins when both interfaces apply.
            if (Parcelable::class.java.isAssignableFrom(OtpAuthContext::class.java)) {
                bundle.putParcelable("otpAuthContext", this.otpAuthContext as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OtpAuthContext::class.java)) {
                bundle.putSerializable("otpAuthContext", this.otpAuthContext as Serializable)
            } else {
                throw UnsupportedOperationException(OtpAuthContext::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }

    /**
     * Replaces the generated data-class toString with a fixed label around the context.
     */
    override fun toString(): String = "ActionGenerateOtpToValidateOtp(otpAuthContext=$otpAuthContext)"
}
