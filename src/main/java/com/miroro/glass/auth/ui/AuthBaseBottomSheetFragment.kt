package com.miroro.glass.auth.ui

import app.ui2.BottomSheetNavigator
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import glass.platform.android.components.container.BaseBottomSheetDialogFragment2

abstract class AuthBaseBottomSheetFragment(
    private val tag: String
) : BaseBottomSheetDialogFragment2() {

    override val TAG: String get() = tag

    /**
     * Null whenever findNavController returns null.
     */
    val currentBackStackEntry: NavBackStackEntry?
        get() = findNavController()?.currentBackStackEntry

    /** The destination shown in the sheet; null whenever findNavController returns null. */
    fun getCurrentDestination(): NavDestination? = findNavController()?.currentDestination

    /**
     * Looks up the NavController of the fragment shown in the bottom sheet and returns it only
     * when that fragment is accepting the NavController.
     */
    fun findNavController(): NavController? {
        // The lookup starts from the content fragment, so without one there is nothing to search.
        val bottomSheetNavController = getContentFragment()?.let { NavHostFragment.findNavController(it) }

        // Null when no content fragment is shown, or when that fragment does not accept the
        // NavController, even if one was found for it.
        return getContentFragment()?.let { fragment ->
            bottomSheetNavController.takeIf { BottomSheetNavigator.acceptsNavController(fragment) }
        }
    }
}
