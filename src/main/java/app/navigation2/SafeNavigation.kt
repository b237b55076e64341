package app.navigation2

import analytics.pageview.getPageData
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.config2.RemoteConfig
import app.module3.ApiRegistry
import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink
import events.EventSource
import logging.LogTagged
import androidx.navigation.NavDirections
import viewutil.getResourceNameOrId

object SafeNavigation {

    /**
     * Navigates with [directions] only once per current destination; the key of the last
     * navigation is kept as a tag on the fragment's view.
     */
    fun navigateSafe(
        fragment: Fragment,
        directions: NavDirections,
        navOptions: NavOptions? = null
    ) {
        // Making fields from NavDirections accessible for comparison
        val destActionId = directions.actionId
        val directionsArgs = directions.arguments
        // If fragment is a NavHostFragment, use its first child fragment
        val navHostFragment = fragment as? NavHostFragment
        val lastNavHostFragmentChildFragment: Fragment
        // Get NavController
        val navController: NavController
        if (navHostFragment != null) {
            val childFragments = navHostFragment.childFragmentManager.fragments
            lastNavHostFragmentChildFragment = childFragments.getOrNull(0) ?: navHostFragment
            navController = navHostFragment.navController
        } else {
            lastNavHostFragmentChildFragment = fragment
            navController = NavHostFragment.findNavController(fragment)
        }
        // Getting currentNavDestinationKey
        val currentDest = navController.currentDestination
        // Key is the current destination id; a null destination renders as "null". The arguments
        // are left out: a Bundle hashes by identity, so a later call's arguments never match.
        val currentNavDestinationKey = "${currentDest?.id}"
        // With no tag yet, the key falls back to the current one, so the first navigation from a
        // view is always allowed.
        val lastNavDestinationKey =
            lastNavHostFragmentChildFragment.view?.getTag(R.id.glass_viewutil_lastNavDestinationKeyTagId)
                ?: currentNavDestinationKey

        // Verify if action ID that we are trying to navigate to is a valid action
        if (!hasDestination(navController, destActionId)) {
            // The error is logged before the remote flag is checked, so it is recorded even when
            // navigation still goes ahead.
            ApiRegistry.getPlatformApi(LogSink::class.java).logError(
                DiagnosticMetaData(
                    EventSource.PLATFORM, "Navigation", mapOf(
                        "ctx" to getPageData(lastNavHostFragmentChildFragment)?.ctx,
                        "currentDestinationId" to navController.currentDestination?.let {
                            lastNavHostFragmentChildFragment.requireContext().resources
                                .getResourceNameOrId(it.id)
                        },
                        "destinationId" to lastNavHostFragmentChildFragment.requireContext().resources
                            .getResourceNameOrId(destActionId),
                        "fragmentTag" to (lastNavHostFragmentChildFragment as? LogTagged)?.TAG,
                        "safeNav" to (currentNavDestinationKey == lastNavDestinationKey),
                    )
                ),
                "navigateSafe:invalidDestination",
                "Navigation action/destination is not valid for current destination",
                IllegalStateException("Navigation action/destination is not valid for current destination")
            )
            // skip navigation when the remote flag says so
            if (RemoteConfig.sharedConfig.isNavigationSafeNoopEnabled()) {
                // When the flag is off, navigation proceeds despite the failed check and the
                // controller's own error surfaces.
                return
            }
        }

        // A mismatch means this view already navigated away from this destination, so a repeated
        // call is dropped.
        if (currentNavDestinationKey == lastNavDestinationKey) {
            // The stored tag is the current key, so a later call matches it only once this view is
            // back on the same destination.
            lastNavHostFragmentChildFragment.view?.setTag(
                R.id.glass_viewutil_lastNavDestinationKeyTagId,
                currentNavDestinationKey
            )
            navController.navigate(destActionId, directionsArgs, navOptions, null /* Navigator.Extras */)
        }
    }

    /**
     * True when the id is the root graph itself, an action on the current destination, or a node
     * reachable from the nearest graph.
     */
    fun hasDestination(navController: NavController, actionId: Int): Boolean {
        // The target is the root destination itself
        if (navController.graph.id == actionId) {
            return true
        }
        // With no back stack entry the root graph stands in for the current destination.
        val currentDestination = when (navController.currentBackStackEntry) {
            null -> navController.graph
            else -> navController.currentDestination
        }
        return when {
            currentDestination != null -> {
                if (currentDestination.getAction(actionId) != null) true
                else {
                    // A destination that is itself a graph is searched directly; otherwise its
                    // parent graph is used.
                    val graph = (currentDestination as? NavGraph)
                        ?: currentDestination.parent
                    graph != null && graph.findNode(actionId, true) != null
                }
            }

            else -> false
        }
    }
}
