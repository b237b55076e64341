package forgotpassword

import android.os.Bundle
import androidx.navigation.NavDirections
import com.miroro.glass.auth.R
import com.miroro.glass.auth.domain.ResetOption

/**
 * Navigation from the forgot-password screen to the enter-code screen once the reset code was
 * sent. Nullable values are still written, so every key exists in the bundle; the keys the
 * enter-code screen reads are those of ForgotEnterCodeFragmentArgs.
 */
data class ActionForgotPasswordToEnterCode(
    val email: String,
    val lastFourDigits: String?,
    val verificationHint: String,
    val flowSubType: String?,
    val dismissButtonText: String?,
    val resetOption: ResetOption?
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_forgotPassword_to_enterCode

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("email", email)
            bundle.putString("lastFourDigits", lastFourDigits)
            bundle.putString("verificationHint", verificationHint)
            bundle.putString("flowSubType", flowSubType)
            bundle.putString("dismissButtonText", dismissButtonText)
            bundle.putSerializable("resetOption", resetOption)
            return bundle
        }
}
