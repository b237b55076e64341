package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** Finds the NavController that hosts a fragment. */
object NavControllerFinder {
    /**
     * The controller of the nearest NavHostFragment among the fragment and its parents; throws
     * IllegalStateException when the fragment is not inside a navigation host.
     */
    @JvmStatic
    fun find(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}
