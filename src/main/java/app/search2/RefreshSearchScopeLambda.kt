/*
 * Removes the cached page for the current search scope, under a key made from the scope key and
 * the scope name, then reloads the view model's cached search.
 */
package app.search2

import app.cache2.PageCache
import strings.AccessibilityStringHelper

internal class RefreshSearchScopeLambda(
    private val viewModel: DraneToCacheViewModel,
    private val repository: PageCache
) {
    suspend operator fun invoke() {
        val key = AccessibilityStringHelper.concat(viewModel.scope2.scopeKey, viewModel.scope2.currentScope.searchScopeName)
        repository.removePage(key)
        viewModel.loadCachedSearch()
    }
}
