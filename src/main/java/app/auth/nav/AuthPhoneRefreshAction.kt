/*
 * A no-argument action that reruns the continue step by calling onContinueClicked on the fragment.
 */
package app.auth.nav

import com.miroro.glass.auth.ui.phonecollector.AuthPhoneCollectorFragment

class AuthPhoneRefreshAction(private val fragment: AuthPhoneCollectorFragment) : () -> Unit {
    override fun invoke() {
        fragment.onContinueClicked()
    }
}
