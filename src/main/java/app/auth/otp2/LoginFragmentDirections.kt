package app.auth.otp2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.miroro.glass.auth.R

/** The navigation actions of the login destination. */
class LoginFragmentDirections private constructor() {
    private data class ActionLoginToPasswordless(
        val otpAuthId: String?,
        val phoneNumberLastFour: String? = null,
        val userName: String? = null,
        val savedTransactionId: String? = null,
    ) : NavDirections {
        override val actionId: Int = R.id.action_login_to_passwordless

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("otpAuthId", this.otpAuthId)
                result.putString("phoneNumberLastFour", this.phoneNumberLastFour)
                result.putString("userName", this.userName)
                result.putString("savedTransactionId", this.savedTransactionId)
                return result
            }
    }

    companion object {
        fun actionLoginToPasswordless(
            otpAuthId: String?,
            phoneNumberLastFour: String? = null,
            userName: String? = null,
            savedTransactionId: String? = null,
        ): NavDirections = ActionLoginToPasswordless(otpAuthId, phoneNumberLastFour, userName, savedTransactionId)
    }
}
