/*
 * Adapts the phone collector fragment into a one-argument callback over navigation directions,
 * through a lambda captured at construction.
 */
package app.auth.nav

import androidx.navigation.NavDirections
import com.miroro.glass.auth.ui.phonecollector.AuthPhoneCollectorFragment

/**
 * Forwards navigation directions to [AuthPhoneCollectorFragment.showDialog].
 */
class PhoneCollectorResultHandler(private val receiver: AuthPhoneCollectorFragment) :
        Function1<NavDirections, Unit> by {
    receiver.showDialog(it)
}
