/*
 * Wraps the Auth enter-code fragment's submitOtp as a no-argument function so it can be passed
 * wherever a plain callback is expected.
 */
package app.auth.nav

import com.miroro.glass.auth.ui.phonecollector.AuthPhoneCollectorEnterCodeFragment

class AuthPhoneCollectorEnterCodeCallback(val fragment: AuthPhoneCollectorEnterCodeFragment) : () -> Unit {
    override fun invoke() {
        fragment.submitOtp()
    }
}
