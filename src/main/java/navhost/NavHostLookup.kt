package navhost

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** Finds an activity's navigation controller among its fragments. */
object NavHostLookup {
    /**
     * The controller of the first navigation host found, depth first, in the activity's fragments;
     * throws IllegalStateException when the activity has none.
     */
    @JvmStatic
    fun findNavController(activity: FragmentActivity): NavController =
        findHost(activity.supportFragmentManager)?.navController
            ?: throw IllegalStateException("$activity has no navigation host")

    private fun findHost(fragmentManager: FragmentManager): NavHostFragment? {
        for (fragment in fragmentManager.fragments) {
            if (fragment is NavHostFragment) return fragment
            findHost(fragment.childFragmentManager)?.let { return it }
        }
        return null
    }
}
