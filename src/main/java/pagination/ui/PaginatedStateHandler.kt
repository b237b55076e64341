/*
 * `PaginatedStateHandler` renders each `DorleRelState` onto the fragment's paginated list.
 * `FilterSelected` only updates the top filter view. `FilterPanelLoaded` does the full render: it
 * fills the adapter, switches list, error and progress views, restores scroll state, reports a
 * failure for empty results, and updates the filter, count and dropdown. It closes with page
 * tracking. `FilterCleared` launches the fragment's result launcher, and any other state shows
 * progress.
 */
package pagination.ui

import analytics.pageview.AnalyticsPageData
import android.view.View
import com.miroro.glass.seller.common.pagination.ui.PaginatedFragment
import seller.common.state.DorleRelState

class PaginatedStateHandler(private val fragment: PaginatedFragment) : (DorleRelState) -> Unit {
    override fun invoke(state: DorleRelState) {
        val paginatedRecyclerView = fragment.paginatedRecyclerView
        when (state) {
            is DorleRelState.FilterSelected -> {
                val filterInfo = state.filterInfo
                val onFilterSelected = state.onFilterSelected

                paginatedRecyclerView.binding.topFilterView.setFilterInfo(
                    filterInfo,
                    onFilterSelected
                )
            }

            is DorleRelState.FilterPanelLoaded -> {
                fragment.performanceTracker.apply {
                    // The network phase ends and render timing begins here; `renderPage` ends only
                    // after every view update below.
                    endPhases("networkCall")
                    startPhases("renderPage")
                }
                // The scroll to the top happens before the new list is submitted.
                if (state.isEnabled) {
                    paginatedRecyclerView.recyclerView.scrollToPosition(0)
                }
                paginatedRecyclerView.apply {
                    // The swipe spinner stops whether or not rows arrived.
                    binding.swipeToRefreshLayout.isRefreshing = false
                    adapter.submitList(state.filterOptions)
                    // An empty list hides the list and leaves the error views as they are, so an
                    // error shown earlier stays visible; rows that come show the list again, which an
                    // error shown hid (setLoading(true)).
                    binding.recyclerView.visibility = if (state.filterOptions.isNotEmpty()) View.VISIBLE else View.GONE
                    if (state.filterOptions.isNotEmpty()) {
                        // The result-page analytics fire only for non-empty loads.
                        paginatedRecyclerView.searchResultPageViewAnalytics.invoke()
                        globalErrorStateView.visibility = View.GONE
                        alert.visibility = View.GONE
                    }
                    // Both progress indicators end hidden in every case.
                    setProgressVisible(false)
                    binding.progressView.visibility = View.GONE
                }
                // Saved layout state is applied after the submit so the position maps onto the new
                // rows; a null state leaves the scroll as is.
                fragment.getViewModel().savedState?.let { layoutState ->
                    paginatedRecyclerView.recyclerView.layoutManager?.onRestoreInstanceState(
                        layoutState
                    )
                }
                // For example, an empty list with the global error hidden calls
                // `handleFailure(buildFailure(), true)`; an error already visible prevents a
                // second report.
                if (state.filterOptions.isEmpty() && fragment.paginatedRecyclerView.globalErrorStateView.visibility != View.VISIBLE) {
                    fragment.getViewModel().handleFailure(fragment.getViewModel().buildFailure(), true)
                }
                paginatedRecyclerView.binding.topFilterView.setFilterInfo(
                    state.topFilter,
                    state.onTopFilterChange
                )
                paginatedRecyclerView.updateResultCount(state.selectedCount)
                // An empty `detailItems` keeps the previous dropdown items and click handler.
                if (state.detailItems.isNotEmpty()) {
                    // Items and the click callback are stored on the fragment before
                    // `setDropDownData` receives `dropDownAction`.
                    fragment.dropDownItems = state.detailItems
                    fragment.onQueryChanged = state.onDetailItemClick
                    fragment.paginatedRecyclerView.setDropDownData(
                        state.title,
                        fragment.dropDownAction
                    )
                }

                fragment.performanceTracker.endPhases("renderPage")
                // Page views are tracked only after the render phase has ended.
                fragment.trackPageView(AnalyticsPageData(fragment.pageName()))
            }

            is DorleRelState.FilterCleared -> {
                fragment.resultLauncher.launch(Unit)
            }

            else -> {
                paginatedRecyclerView.setProgressVisible(true)
            }
        }
    }
}
