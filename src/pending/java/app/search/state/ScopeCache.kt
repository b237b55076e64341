package app.search.state

import androidx.lifecycle.I_2

/**
 * Bundles the filter callback with the two event types the search screen reacts to.
 */
data class ScopeCache(
    val onFilterClick: (String) -> Unit,
    val valueChangeEvent: I_2<String>,
    val startSearchEvent: I_2<StartSearchEvent>
) {
}
