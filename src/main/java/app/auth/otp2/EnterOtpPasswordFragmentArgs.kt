package app.auth.otp2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import com.miroro.glass.auth.domain.AuthPreference

/** The arguments of the enter-OTP-or-password destination. */
data class EnterOtpPasswordFragmentArgs(
    val email: String,
    val phoneLastFour: String? = null,
    val errorMessage: String? = null,
    val submitValue: String? = null,
    val canUseEmailOTP: Boolean = false,
    val canUsePhoneOTP: Boolean = false,
    val authPreference: AuthPreference? = null,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("email", this.email)
        result.putString("phoneLastFour", this.phoneLastFour)
        result.putString("errorMessage", this.errorMessage)
        result.putString("submitValue", this.submitValue)
        result.putBoolean("canUseEmailOTP", this.canUseEmailOTP)
        result.putBoolean("canUsePhoneOTP", this.canUsePhoneOTP)
        if (Parcelable::class.java.isAssignableFrom(AuthPreference::class.java)) {
            result.putParcelable("authPreference", this.authPreference as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AuthPreference::class.java)) {
            result.putSerializable("authPreference", this.authPreference as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EnterOtpPasswordFragmentArgs {
            bundle.setClassLoader(EnterOtpPasswordFragmentArgs::class.java.classLoader)
            val __email: String?
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email")
                if (__email == null) {
                    throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            val __phoneLastFour: String?
            if (bundle.containsKey("phoneLastFour")) {
                __phoneLastFour = bundle.getString("phoneLastFour")
            } else {
                __phoneLastFour = null
            }
            val __errorMessage: String?
            if (bundle.containsKey("errorMessage")) {
                __errorMessage = bundle.getString("errorMessage")
            } else {
                __errorMessage = null
            }
            val __submitValue: String?
            if (bundle.containsKey("submitValue")) {
                __submitValue = bundle.getString("submitValue")
            } else {
                __submitValue = null
            }
            val __canUseEmailOTP: Boolean?
            if (bundle.containsKey("canUseEmailOTP")) {
                __canUseEmailOTP = bundle.getBoolean("canUseEmailOTP")
                if (__canUseEmailOTP == null) {
                    throw IllegalArgumentException("Argument \"canUseEmailOTP\" is marked as non-null but was passed a null value.")
                }
            } else {
                __canUseEmailOTP = false
            }
            val __canUsePhoneOTP: Boolean?
            if (bundle.containsKey("canUsePhoneOTP")) {
                __canUsePhoneOTP = bundle.getBoolean("canUsePhoneOTP")
                if (__canUsePhoneOTP == null) {
                    throw IllegalArgumentException("Argument \"canUsePhoneOTP\" is marked as non-null but was passed a null value.")
                }
            } else {
                __canUsePhoneOTP = false
            }
            val __authPreference: AuthPreference?
            if (bundle.containsKey("authPreference")) {
                if (Parcelable::class.java.isAssignableFrom(AuthPreference::class.java) || Serializable::class.java.isAssignableFrom(AuthPreference::class.java)) {
                    __authPreference = bundle.get("authPreference") as AuthPreference?
                } else {
                    throw UnsupportedOperationException(AuthPreference::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __authPreference = null
            }
            return EnterOtpPasswordFragmentArgs(__email, __phoneLastFour, __errorMessage, __submitValue, __canUseEmailOTP, __canUsePhoneOTP, __authPreference)
        }
    }
}
