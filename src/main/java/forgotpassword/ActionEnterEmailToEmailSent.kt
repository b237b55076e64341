package forgotpassword

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * Navigation action to the email-sent screen. The bundle carries only the "email" key.
 */
data class ActionEnterEmailToEmailSent(val email: String) : NavDirections {
    override val actionId: Int
        get() = 0X7f0a005d

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("email", email)
            return bundle
        }
}
