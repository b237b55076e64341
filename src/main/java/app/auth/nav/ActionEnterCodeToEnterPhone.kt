/*
 * Names the navigation action from the enter-code screen to the enter-phone screen and packs its
 * five strings into a new Bundle on each read of arguments.
 */
package app.auth.nav

import androidx.navigation.NavDirections
import android.os.Bundle
import app.auth.R

data class ActionEnterCodeToEnterPhone(
    val email: String, val referrer: String, val phoneStatus: String,
    val dismissButtonText: String, val phoneNumber: String?
) : NavDirections {

    override val actionId: Int get() = R.id.actionEnterCodeToEnterPhone

    override val arguments: Bundle get() = Bundle().apply {
        putString("email", email)
        // A null phoneNumber is still stored under its key, so a reader's containsKey check passes
        // and getString then returns null.
        putString("phoneNumber", phoneNumber)
        putString("referrer", referrer)
        putString("phoneStatus", phoneStatus)
        putString("dismissButtonText", dismissButtonText)
    }
}
