package glass.platform.android.components.container

import android.os.Bundle
import androidx.annotation.NavigationRes
import androidx.navigation.NavGraph
import androidx.navigation.dynamicfeatures.fragment.DynamicNavHostFragment
import app.startup4.NavigationEntry

class StateNavHostFragment : DynamicNavHostFragment() {

    private var graphConfig: GraphConfig = GraphConfig()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Deserialize
        savedInstanceState?.getParcelable<GraphConfig>(KEY_GRAPH_CONFIG)?.let { config ->
            graphConfig = config

            // A value of 0 means no graph was set through setGraph, so the controller's graph is
            // left untouched.
            if (graphConfig.graphResId != 0 /* Resources.ID_NULL */) {
                val navGraph: NavGraph = navController.navInflater.inflate(graphConfig.graphResId)

                if (graphConfig.startDestinationId != 0 /* Resources.ID_NULL */) {
                    navGraph.setStartDestination(graphConfig.startDestinationId)
                }

                // Sub graphs are merged in the order they were added, which rebuilds the graph
                // that existed before the state was saved.
                for (subGraphId in graphConfig.subGraphIds) {
                    val subGraph = navController.navInflater.inflate(subGraphId)

                    /* Moves all the existing nodes from the sub graph into this [NavGraph] */
                    navGraph.addAll(subGraph)
                }

                navController.setGraph(navGraph, null)
            }
        }
    }

    /**
     * Adds the nodes of the entry's NavGraph to the current NavGraph and remembers the entry for state restoring
     */
    fun addSubGraph(dependency: NavigationEntry) {
        // Ids already recorded are skipped, so the same entry is never merged twice.
        if (graphConfig.subGraphIds.contains(dependency.getDestinationId())) {
            return
        }
        // A destination that the graph holds already (a tab graph's own pages and its global
        // search entry) is reached without a sub graph.
        val holds = navController.graph
        if (holds.findNode(dependency.getDestinationId()) != null || holds.findNode(dependency.getNavArgs().actionId) != null) {
            return
        }

        // 0. Remember the sub graph so that it is added again on restore
        with(graphConfig) {
            // The new id is recorded before merging, so onSaveInstanceState includes it.
            graphConfig = GraphConfig(
                graphResId,
                startDestinationId,
                subGraphIds + dependency.getDestinationId()
            )
        }

        // 1. Get last NavGraph
        val navGraph: NavGraph = navController.graph

        // 2. Get new NavGraph by NavigationEntry
        val subNavGraph: NavGraph = dependency.inflateGraph(navController.navInflater)

        // 3. Add new nodes to the last NavGraph
        // Moves all the existing nodes from other into this NavGraph.
        navGraph.addAll(subNavGraph)
    }

    /**
     * Forgets the recorded graph and sub graphs, so a graph set afterwards starts from nothing
     * and a later restore does not rebuild the earlier one.
     */
    fun resetState() {
        graphConfig = GraphConfig()
    }

    /**
     * Sets a different FULL nav_graph
     */
    fun setGraph(@NavigationRes graphId: Int, bundle: Bundle?, startDestinationId: Int?) {
        val navGraph: NavGraph = navController.navInflater.inflate(graphId)
            .apply {
                if (startDestinationId != null && startDestinationId != 0 /* Resources.ID_NULL */) {
                    setStartDestination(startDestinationId)
                }
            }

        // Replacing the whole graph drops the recorded sub graphs, because they belonged to the
        // previous graph. The actual start destination is stored even when none was passed in.
        graphConfig = GraphConfig(
            graphResId = graphId,
            startDestinationId = navGraph.startDestinationId
        )

        navController.setGraph(navGraph, bundle)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        /* Serializes the graph configuration */
        outState.putParcelable(KEY_GRAPH_CONFIG, graphConfig)
    }

    companion object {
        private const val KEY_GRAPH_CONFIG = "KEY_GRAPH_CONFIG"
    }
}
