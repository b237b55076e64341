/*
 * Navigation direction from OTP generation to OTP validation that carries one OtpAuthContext; each
 * read of arguments builds a new Bundle holding it under the key "otpAuthContext".
 */
package auth.otp2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.miroro.glass.auth.R
import com.miroro.glass.auth.ui.mellero.data.OtpAuthContext
import java.io.Serializable

data class ActionGenerateOtpToValidateOtp(
    val otpAuthContext: OtpAuthContext
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_generateOtpFragment_to_validateOtpFragment

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // Parcelable is checked before Serializable, so a type implementing both is stored as
            // Parcelable; a type implementing neither makes every arguments read throw.
            if (Parcelable::class.java.isAssignableFrom(OtpAuthContext::class.java)) {
                bundle.putParcelable("otpAuthContext", this.otpAuthContext as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OtpAuthContext::class.java)) {
                bundle.putSerializable("otpAuthContext", this.otpAuthContext as Serializable)
            } else {
                throw UnsupportedOperationException(OtpAuthContext::class.java.name +
                        " must implement Parcelable or Serializable or must be an" +
                        " Enum.")
            }
            return bundle
        }
}
