package app.auth.otp2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.miroro.glass.auth.R

/**
 * Navigation from login to code verification (the forgot-password code screen) for [loginId];
 * the bundle keys are those of ForgotEnterCodeFragmentArgs, the login id going in as its e-mail.
 */
data class ActionLoginToVerifyCode(
    val loginId: String,
    val lastFourDigits: String? = null,
    val signInOption: String? = null,
    val flowSubType: String? = null,
    val dismissButtonText: String? = null,
    val hasMoreAuthenticationFactors: Boolean = false
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_login_to_verifyCode

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("email", loginId)
            putString("lastFourDigits", lastFourDigits)
            putString("signInOption", signInOption)
            putString("flowSubType", flowSubType)
            putString("dismissButtonText", dismissButtonText)
            putBoolean("hasMoreAuthenticationFactors", hasMoreAuthenticationFactors)
        }
}
