/*
 * Reopens a graph page for a type and date. The loading state is posted only when the page cache
 * lacks the key type + date, so a cached page swaps in without a loading state.
 */
package dashboard

import com.miroro.glass.seller.home.ui.dashboard.HomePageState

internal class GraphRefreshHandler(
    private val viewModel: DashboardViewModel
) : (String, String) -> Unit {
    override fun invoke(type: String, originalGraphType: String) {
        val key = type + originalGraphType
        if (key !in viewModel.pageCache.keys) {
            viewModel._navigationEvents.value = HomePageState.Loading
        }
        viewModel.openCachedPage(type = type, date = originalGraphType, clearCache = false)
    }
}
