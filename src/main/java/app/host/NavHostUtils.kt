package app.host

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/** Tells whether a fragment is shown inside a navigation host. */
object NavHostUtils {

    /** Whether [NavHostFragment.findNavController] finds a controller for [fragment]. */
    @JvmStatic
    fun hasNavigationHost(fragment: Fragment): Boolean =
        try {
            NavHostFragment.findNavController(fragment)
            true
        } catch (e: IllegalStateException) {
            false
        }
}
