/*
 * Switches the shown graph to a metric and period. It always posts Loading first, then serves the
 * graph from the page cache or builds it from the last sales graph response. A newly built graph
 * is cached, and in both cases the graph is stored as the current dashboard and posted as Loaded.
 */
package dashboard

import com.miroro.glass.seller.home.ui.dashboard.HomePageState
import seller.graph.model.HomePageGraphUiValues

internal class GraphSelectionHandler(
    private val viewModel: DashboardViewModel
) : (String, String) -> Unit {
    override fun invoke(metricType: String, originalTitle: String) {
        viewModel._navigationEvents.value = HomePageState.Loading
        with(viewModel.keyFormatter) {
            val metricKey = getMetricKey(metricType)
            val periodKey = getPeriodKey(originalTitle)
            val key = metricKey + periodKey
            val cached = viewModel.pageCache[key]

            if (cached != null) {
                // Whatever sits under this key is cast here, so the page cache must hold a
                // HomePageGraphUiValues for it.
                val graph = cached as HomePageGraphUiValues
                viewModel.cachedDashboard = graph
                viewModel._navigationEvents.value = HomePageState.Loaded(graph)
            } else {
                // With no sales graph response loaded yet, the handler returns here, and the
                // Loading state posted above stays.
                val response = viewModel.salesGraphResponse ?: return
                val graph = buildSalesGraph(
                    response.graphValues!!,
                    metricKey,
                    periodKey,
                )
                viewModel.pageCache[key] = graph
                viewModel.cachedDashboard = graph
                viewModel._navigationEvents.value = HomePageState.Loaded(graph)
            }
        }
    }
}
