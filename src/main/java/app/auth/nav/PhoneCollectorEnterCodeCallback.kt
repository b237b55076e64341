/*
 * Wraps the fragment's handleSubmitClick as a no-argument function so it can be passed where a
 * plain callback is expected.
 */
package app.auth.nav

import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorEnterCodeFragment

class PhoneCollectorEnterCodeCallback(val fragment: PhoneCollectorEnterCodeFragment) : () -> Unit {
    override fun invoke() {
        fragment.handleSubmitClick()
    }
}
