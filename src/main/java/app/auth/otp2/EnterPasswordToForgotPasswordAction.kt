/*
 * Navigation action from the password screen to forgot-password. Its equality, hash and string
 * form cover the same three values it puts in the Bundle.
 */
package app.auth.otp2

import androidx.navigation.NavDirections
import android.os.Bundle
import com.miroro.android.seller.R

class EnterPasswordToForgotPasswordAction(
    val email: String,
    val signInOption: String?,
    val hasMoreAuthenticationFactors: Boolean
) : NavDirections {

    override val actionId: Int get() = R.id.action_otpPassword_to_forgotPassword

    override val arguments: Bundle get() = Bundle().apply {
        putString("email", this@EnterPasswordToForgotPasswordAction.email)
        putBoolean("hasMoreAuthenticationFactors", this@EnterPasswordToForgotPasswordAction.hasMoreAuthenticationFactors)
        // signInOption may be null, and putString then stores a null entry under the key instead
        // of leaving the key out.
        putString("signInOption", this@EnterPasswordToForgotPasswordAction.signInOption)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnterPasswordToForgotPasswordAction) return false
        if (email != other.email) return false
        if (hasMoreAuthenticationFactors != other.hasMoreAuthenticationFactors) return false
        if (signInOption != other.signInOption) return false
        return true
    }

    override fun hashCode(): Int {
        var result = email.hashCode()
        // Each step multiplies by 31 and adds the next field's hash, and Int overflow wraps. For
        // example, true adds 1231, false adds 1237 and a null signInOption adds 0.
        result = result * 31 + hasMoreAuthenticationFactors.hashCode()
        result = result * 31 + (signInOption?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ActionEnterPasswordToForgotPassword(email=$email, hasMoreAuthenticationFactors=$hasMoreAuthenticationFactors, " +
            "signInOption=$signInOption)"
}
