/*
 * Handles the change-identifier action on the create-account screen. It first logs a "change" view
 * event on the change button, then pops the navigation back stack.
 */
package app.auth.ui2

import analytics.pageview.PageTracker
import app.module3.ApiRegistry
import androidx.navigation.fragment.NavHostFragment
import com.miroro.glass.auth.ui.signup.CreateAccountFragment

class ChangeLoginIdentifierLambda(private val fragment: CreateAccountFragment) : Function0<Unit> {
    override fun invoke() {
        // SubmitPairsLambda adds the fragment's customParams to this event.
        ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(fragment.binding.accountIdentifier.authLoginIdentifierChangeButton, "change", SubmitPairsLambda(fragment))
        NavHostFragment.findNavController(fragment).popBackStack()
    }
}
