/*
 * Reacts to search-mode changes: entering search mode stops the top filter's loading state and
 * hides it, and the fragment is told the new mode either way.
 */
package app.search

import com.miroro.glass.seller.common.search.SearchEnabledBaseFragment
import seller.common.state.SearchModeEnabledEvent

internal class FilterVisibilityHandler(private val fragment: SearchEnabledBaseFragment) :
    Function1<SearchModeEnabledEvent, Unit> {
    override fun invoke(event: SearchModeEnabledEvent) {
        if (event.isSearchMode) {
            fragment.paginatedRecyclerView.binding.topFilterView.apply {
                setLoading(false)
                showTopFilter = false
            }
        }
        fragment.onSearchVisibilityChanged(event.isSearchMode)
    }
}
