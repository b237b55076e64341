/*
 * Handles a click on the enter-code screen in three steps. It logs a change view event, sets the
 * actionChangeClicked flag in the previous back-stack entry's saved state, and then pops back to
 * that entry.
 */
package app.auth.nav

import auth.consent.ui.FragmentSetupLambda
import android.view.View
import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorEnterCodeFragment
import androidx.navigation.fragment.NavHostFragment
import app.module3.ApiRegistry
import analytics.pageview.PageTracker

class EnterCodeFragmentViewLambda(val fragment: PhoneCollectorEnterCodeFragment) :
    Function1<View, Unit> {
        override fun invoke(view: View) {
            // The event is reported against the fragment's root view; requireView throws if the
            // view no longer exists.
            ApiRegistry.getPlatformApi(PageTracker::class.java)
                .trackViewEvent(
                    fragment.requireView(),
                    "change",
                    FragmentSetupLambda(fragment, 1)
                )
            // With no previous entry, the flag is not set, but the pop below still runs.
            val changeClicked = NavHostFragment.findNavController(fragment)
                .previousBackStackEntry?.savedStateHandle
            // This flag is set before the pop so that it is already in the previous entry's saved
            // state. GetStartedChangeClickedObserver removes this same key.
            changeClicked?.set("actionChangeClicked", true)
            NavHostFragment.findNavController(fragment).popBackStack()
        }
    }
