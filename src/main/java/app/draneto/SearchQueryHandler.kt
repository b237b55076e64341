/*
 * Handles a start-search event from the cached-search fragment. A non-empty, user-initiated query
 * that is not already in seenIds is stored through the repository on a background coroutine, and
 * then the cached search is reloaded.
 */
package app.draneto

import androidx.lifecycle.viewModelScope
import app.search.state.StartSearchEvent
import com.miroro.glass.seller.common.search.cache.DraneToCacheFragment
import kotlinx.coroutines.launch

class SearchQueryHandler(private val fragment: DraneToCacheFragment) :
    Function1<StartSearchEvent, Unit> {

  override fun invoke(event: StartSearchEvent) {
    fragment.searchViewModel.run {
      if (event.isUserInitiatedSearch && event.value.isNotEmpty()) {
        val seen = seenIds
        // A null seenIds counts as nothing seen, so the query is stored. With no repository,
        // nothing is stored, but the reload still runs.
        if (seen == null || event.value !in seen) {
          repository?.let { repository ->
            // Stored under the same key that loadCachedSearch reads: scope key then sub-scope name.
            viewModelScope.launch(dispatcher2) {
              repository.storePage(scope2.scopeKey + scope2.currentScope.searchScopeName, event.value)
            }
          }
        }
        loadCachedSearch()
      }
    }
  }
}
