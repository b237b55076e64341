/*
 * Handles a view callback for the Auth enter-code fragment. It reports a "change" view event on
 * the fragment's root view through the PageTracker from ApiRegistry, and then pops the navigation
 * back stack to return to the previous destination.
 */
package app.auth.nav

import android.view.View
import analytics.pageview.PageTracker
import app.handler.NavigationHandler
import app.module3.ApiRegistry
import com.miroro.glass.auth.ui.phonecollector.AuthPhoneCollectorEnterCodeFragment

class AuthEnterCodeViewCreatedLambda(val fragment: AuthPhoneCollectorEnterCodeFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        val tracker = ApiRegistry.getPlatformApi(PageTracker::class.java)
        tracker.trackViewEvent(
            fragment.requireView(),
            "change",
            NavigationHandler(fragment, 1)
        )
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack()
    }
}
