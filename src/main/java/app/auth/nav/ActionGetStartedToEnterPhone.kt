/*
 * Holds the arguments for the get-started to enter-phone action and builds a new Bundle from them
 * on each read, with every value stored as a string under its own key.
 */
package app.auth.nav

import android.os.Bundle
import com.miroro.glass.auth.R
import androidx.navigation.NavDirections

data class ActionGetStartedToEnterPhone(
    val email: String,
    val referrer: String,
    val phoneStatus: String,
    val dismissButtonText: String,
    val phoneNumber: String?
) : NavDirections {
    override val actionId = R.id.action_getStarted_to_enterPhone

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("email", this.email)
            // A null phoneNumber is stored as a null entry, not skipped.
            result.putString("phoneNumber", this.phoneNumber)
            result.putString("referrer", this.referrer)
            result.putString("phoneStatus", this.phoneStatus)
            result.putString("dismissButtonText", this.dismissButtonText)
            return result
        }

}
