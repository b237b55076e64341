/*
 * Describes the navigation from the email entry screen to the email-sent screen. The entered email
 * is its only argument.
 */
package forgotpassword

import android.os.Bundle
import androidx.navigation.NavDirections
import com.miroro.android.seller.R

data class ActionEnterEmailToEmailSent(val email: String) : NavDirections {
    override val actionId: Int
        get() = R.id.action_forgotPassword_to_emailSent

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("email", email)
            return bundle
        }
}
