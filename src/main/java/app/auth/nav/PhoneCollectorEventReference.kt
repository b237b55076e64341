/*
 * Exposes the phone collector enter-code fragment's showDialog as a function value that accepts an
 * optional NavDirections and passes it on unchanged.
 */
package app.auth.nav

import androidx.navigation.NavDirections
import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorEnterCodeFragment

class PhoneCollectorEventReference(private val receiver: PhoneCollectorEnterCodeFragment) : (NavDirections?) -> Unit {
    override fun invoke(directions: NavDirections?) {
        receiver.showDialog(directions)
    }
}
