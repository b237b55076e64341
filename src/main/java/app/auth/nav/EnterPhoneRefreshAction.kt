/*
 * A no-argument action that reruns submission by calling submitPhone on the fragment.
 */
package app.auth.nav

import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorEnterPhoneFragment

class EnterPhoneRefreshAction(private val fragment: PhoneCollectorEnterPhoneFragment) : () -> Unit {
    override fun invoke() {
        fragment.submitPhone()
    }
}
