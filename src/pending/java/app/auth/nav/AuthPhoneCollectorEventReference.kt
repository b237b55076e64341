package app.auth.nav

import A0.z_2
import com.miroro.glass.auth.ui.phonecollector.AuthPhoneCollectorEnterCodeFragment

/**
 * Forwards a nullable direction to the fragment's dialog display, passing null through unchanged.
 */
class AuthPhoneCollectorEventReference(private val receiver: AuthPhoneCollectorEnterCodeFragment) : (z_2?) -> Unit {
    override fun invoke(p1: z_2?) {
        receiver.showDialog(p1)
    }
}
