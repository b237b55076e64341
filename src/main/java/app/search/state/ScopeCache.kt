/*
 * Bundles a filter-click callback with live data for value changes and search starts.
 */
package app.search.state

import androidx.lifecycle.MutableLiveData

data class ScopeCache(
    val onFilterClick: (String) -> Unit,
    val valueChangeEvent: MutableLiveData<String>,
    val startSearchEvent: MutableLiveData<StartSearchEvent>
) {
}
