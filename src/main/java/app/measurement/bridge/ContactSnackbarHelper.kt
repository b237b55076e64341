package app.measurement.bridge

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.startup4.NavigationEntry
import glass.platform.android.components.container.StateNavHostFragment

/**
 * Makes a navigation entry's destinations reachable from a fragment before it navigates there: the
 * entry's own graph is merged into the graph of the nav host that holds the fragment.
 */
object ContactSnackbarHelper {

    /**
     * A [StateNavHostFragment] host merges the entry's graph once and keeps it for state restoring;
     * under any other nav host the graph is merged into the controller's graph directly.
     */
    @JvmStatic
    fun show(fragment: Fragment, entry: NavigationEntry) {
        var parent = fragment.parentFragment
        while (parent != null && parent !is StateNavHostFragment) {
            parent = parent.parentFragment
        }
        if (parent is StateNavHostFragment) {
            parent.addSubGraph(entry)
        } else {
            val navController = NavHostFragment.findNavController(fragment)
            val graph = navController.graph
            // Already merged when the entry's graph id is a node of the current graph.
            if (graph.findNode(entry.getDestinationId()) == null) {
                graph.addAll(entry.inflateGraph(navController.navInflater))
            }
        }
    }
}
