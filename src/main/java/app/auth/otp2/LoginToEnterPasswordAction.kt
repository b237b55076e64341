/*
 * Navigation directions from login to the password screen. They pass the email, an optional
 * prefilled password and error message, and whether more authentication factors follow.
 */
package app.auth.otp2

import android.os.Bundle

data class LoginToEnterPasswordAction(
    val email: String,
    val password: String?,
    val errorMessage: String?,
    val hasMoreAuthenticationFactors: Boolean
) : androidx.navigation.NavDirections {
    override val actionId: Int get() = R.id.action_login_to_enterPassword

    /**
     * Recomputed on every read, so each access yields a separate Bundle with the same four keys.
     */
    override val arguments: Bundle get() = Bundle().apply {
        putString("email", email)
        putString("password", password)
        putString("errorMessage", errorMessage)
        putBoolean("hasMoreAuthenticationFactors", hasMoreAuthenticationFactors)
    }

    override fun toString(): String =
        "ActionLoginToEnterPassword(email=$email, password=$password, errorMessage=$errorMessage, hasMoreAuthenticationFactors=$hasMoreAuthenticationFactors)"
}
