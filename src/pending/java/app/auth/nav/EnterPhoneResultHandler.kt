package app.auth.nav

import app.navigation.Directions
import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorEnterPhoneFragment

/**
 * Routes the navigation directions it receives to a dialog on the fragment.
 */
class EnterPhoneResultHandler(private val fragment: PhoneCollectorEnterPhoneFragment) : (Directions) -> Unit {
    override fun invoke(navDirections: Directions) {
        fragment.showDialog(navDirections)
    }
}
