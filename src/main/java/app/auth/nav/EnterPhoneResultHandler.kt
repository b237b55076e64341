/*
 * Takes NavDirections and passes them unchanged to the fragment's showDialog, so the caller
 * decides the destination.
 */
package app.auth.nav

import androidx.navigation.NavDirections
import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorEnterPhoneFragment

class EnterPhoneResultHandler(private val fragment: PhoneCollectorEnterPhoneFragment) : (NavDirections) -> Unit {
    override fun invoke(navDirections: NavDirections) {
        fragment.showDialog(navDirections)
    }
}
