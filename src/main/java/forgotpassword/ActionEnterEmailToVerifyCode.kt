/*
 * Navigation step from the forgot-password screen to the code entry screen. It packs the email,
 * the last four digits, the factor flag and the sign-in strings into a Bundle for the destination.
 */
package forgotpassword

import android.os.Bundle
import androidx.navigation.NavDirections
import com.miroro.android.seller.R

data class ActionEnterEmailToVerifyCode(
    val email: String,
    val lastFourDigits: String?,
    val hasMoreAuthenticationFactors: Boolean,
    val signInOption: String?,
    val flowSubType: String?,
    val dismissButtonText: String?
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_forgotPassword_to_enterCode

    /**
     * Builds a fresh Bundle on each read. Nullable strings are stored as null values under their
     * keys, so every key exists even when its value is absent.
     */
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("email", email)
            bundle.putString("lastFourDigits", lastFourDigits)
            bundle.putBoolean("hasMoreAuthenticationFactors", hasMoreAuthenticationFactors)
            bundle.putString("signInOption", signInOption)
            bundle.putString("flowSubType", flowSubType)
            bundle.putString("dismissButtonText", dismissButtonText)
            return bundle
        }
}
