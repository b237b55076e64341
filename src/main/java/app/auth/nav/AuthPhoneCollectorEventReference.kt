/*
 * Forwards an optional NavDirections unchanged to the Auth enter-code fragment's showDialog, so
 * that method can be passed as a one-argument function value.
 */
package app.auth.nav

import androidx.navigation.NavDirections
import com.miroro.glass.auth.ui.phonecollector.AuthPhoneCollectorEnterCodeFragment

class AuthPhoneCollectorEventReference(private val receiver: AuthPhoneCollectorEnterCodeFragment) : (NavDirections?) -> Unit {
    override fun invoke(directions: NavDirections?) {
        receiver.showDialog(directions)
    }
}
