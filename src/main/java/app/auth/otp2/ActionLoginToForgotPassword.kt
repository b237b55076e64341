package app.auth.otp2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.miroro.glass.auth.R

/**
 * Navigation from login to the forgot-password screen with the lowercased auth token and the time
 * a new code may be requested (older passwordless flow).
 */
data class ActionLoginToForgotPassword(
    val authToken: String?,
    val resendAt: String? = null,
    val showClear: Boolean = false
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_login_to_forgotPassword

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("authToken", authToken)
            putString("resendAt", resendAt)
            putBoolean("showClear", showClear)
        }
}
