package app.auth.otp2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.miroro.glass.auth.R
import com.miroro.glass.auth.domain.AuthPreference

/**
 * Navigation from login to the one-time-code/password choice with the user's code preference
 * (older passwordless flow). The destination reads EnterOtpPasswordFragmentArgs, so the user name
 * goes in as its e-mail, the last four digits as phoneLastFour and the preference as
 * authPreference; the remaining values go under their own names.
 */
data class ActionLoginToOtpPassword(
    val otpAuthId: String?,
    val phoneNumberLastFour: String? = null,
    val preference: AuthPreference? = null,
    val userName: String? = null,
    val savedTransactionId: String? = null,
    val showClear: Boolean = false,
    val isClearEnrolled: Boolean = false
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_login_to_otpPassword

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("email", userName)
            putString("phoneLastFour", phoneNumberLastFour)
            putSerializable("authPreference", preference)
            putString("otpAuthId", otpAuthId)
            putString("savedTransactionId", savedTransactionId)
            putBoolean("showClear", showClear)
            putBoolean("isClearEnrolled", isClearEnrolled)
        }
}
