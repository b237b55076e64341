/*
 * Observes FilterState emissions for a DorleRelFragment and reacts to each subtype. Initialized
 * builds the filter views, timed as the "renderPage" phase, and then logs a "filter" page view.
 * UserAppliedFilters finishes the activity with a result, and RefreshList rebuilds the views.
 * LiveData delivery goes through onChanged into invoke.
 */
package app.seller.filter2

import com.miroro.glass.seller.common.filter.ui.DorleRelFragment
import app.seller.filter.DorleRelContract
import seller.filter.state.FilterState
import analytics.pageview.AnalyticsPageData
import androidx.lifecycle.Observer

internal class FilterStateLambda(private val fragment: DorleRelFragment) : Function1<FilterState, Any?>, Observer<FilterState> {
    // The fragment observes the filter states with this handler.
    override fun onChanged(value: FilterState) {
        invoke(value)
    }

    override fun invoke(state: FilterState): Any? {
        if (state is FilterState.Initialized) {
            // The start and end phase calls wrap only the view building, so the page-view tracking
            // is not part of the timing.
            fragment.performanceTracker.startPhases("renderPage")
            DorleRelFragment.buildFilterViews(
                fragment,
                (state as FilterState.Initialized).listOfFilters,
                (state as FilterState.Initialized).callback,
            )
            fragment.performanceTracker.endPhases("renderPage")
            fragment.trackPageView(AnalyticsPageData("filter"))
        } else if (state is FilterState.UserAppliedFilters) {
            val filters = (state as FilterState.UserAppliedFilters).listOfAppliedFilters
            // When initialLoad is false, applied filters are ignored and the activity stays open.
            if (fragment.initialLoad) {
                val shouldRefreshList = (state as FilterState.UserAppliedFilters).isFilterChanged
                val result = fragment.requireActivity()
                if (shouldRefreshList) {
                    // The filters are stored in the shared DorleRelContract before RESULT_OK (-1)
                    // is set, so the caller can read them once the activity finishes.
                    DorleRelContract.filters = filters
                    result.setResult(-1)
                } else {
                    // RESULT_CANCELED (0) reports that nothing changed, and the stored filters are
                    // left as they were.
                    result.setResult(0)
                }
                fragment.requireActivity().finish()
            }
        } else if (state is FilterState.RefreshList && !(state as FilterState.RefreshList).doNotRecreateViews) {
            DorleRelFragment.buildFilterViews(
                fragment,
                (state as FilterState.RefreshList).listOfFilters,
                (state as FilterState.RefreshList).callback,
            )
        }
        // The result is Unit on every path.
        return Unit
    }
}
