/*
 * Navigation request to password recovery. It passes the email, the optional sign-in option and
 * whether more authentication factors remain as plain bundle entries.
 */
package app.auth.otp2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.miroro.glass.auth.R

data class ActionOtpPasswordToForgotPassword(
    val email: String,
    val signInOption: String?,
    val hasMoreAuthenticationFactors: Boolean
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_otpPassword_to_forgotPassword

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("email", email)
            putBoolean("hasMoreAuthenticationFactors", hasMoreAuthenticationFactors)
            putString("signInOption", signInOption)
        }
}
