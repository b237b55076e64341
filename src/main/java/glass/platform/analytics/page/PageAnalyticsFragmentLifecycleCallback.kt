package glass.platform.analytics.page

import analytics.pageview.PageHostService
import analytics.pageview.PageLifecycle
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.module3.ApiRegistry

/**
 * [FragmentManager] callback that copies the bundle of the parent fragment, or else of the
 * activity, into the arguments of a newly created page fragment.
 */
class PageAnalyticsFragmentLifecycleCallback: FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentPreCreated(
        manager: FragmentManager,
        fragment: Fragment,
        savedInstanceState: Bundle?
    ) {
        super.onFragmentPreCreated(manager, fragment, savedInstanceState)

        // Skip fragments whose state is already saved, since assigning arguments then throws, and
        // any fragment that is not a PageLifecycle page.
        if (fragment.isStateSaved || fragment !is PageLifecycle) return

        val host = ApiRegistry.getPlatformApi(PageHostService::class.java)

        // The parent fragment's saved state wins; the activity's is used only when there is no
        // parent or it yields null.
        val savedState = fragment.parentFragment?.let { parent ->
            host.getSavedState(parent)
        } ?: fragment.activity?.let { activity ->
            host.getSavedState(activity)
        }

        savedState?.let { saved ->
            (fragment.arguments ?: Bundle()).apply {
                putAll(saved)
                fragment.arguments = this
            }
        }
    }

}
