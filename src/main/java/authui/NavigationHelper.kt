package authui

import androidx.fragment.app.Fragment
import glass.platform.android.components.container.StateNavHostFragment

/** Navigation look-ups for the auth screens. */
object NavigationHelper {

    /**
     * The nav host whose back stack holds [fragment]: the nearest [StateNavHostFragment] among its
     * parents, or null when it is not hosted in one.
     */
    @JvmStatic
    fun getLastBackStackEntry(fragment: Fragment): StateNavHostFragment? {
        var parent = fragment.parentFragment
        while (parent != null && parent !is StateNavHostFragment) {
            parent = parent.parentFragment
        }
        return parent as? StateNavHostFragment
    }
}
