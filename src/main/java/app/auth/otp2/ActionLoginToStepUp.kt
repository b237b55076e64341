package app.auth.otp2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.miroro.glass.auth.R

/**
 * Navigation from login to the step-up container for [userName]; [tappedInSignIn] tells whether
 * one-tap tracking was on when the user signed in.
 */
data class ActionLoginToStepUp(
    val userName: String?,
    val clientId: String? = null,
    val tappedInSignIn: Boolean = false
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_login_to_stepUp

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("userName", userName)
            putString("clientId", clientId)
            putBoolean("tappedInSignIn", tappedInSignIn)
        }
}
