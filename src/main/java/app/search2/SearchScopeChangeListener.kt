/*
 * On new search text, clears the cached page for that text in a coroutine on the view model's
 * scope, then reloads the cached search.
 */
package app.search2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import strings.AccessibilityStringHelper

internal class SearchScopeChangeListener(
    private val viewModel: DraneToCacheViewModel
) : (String) -> Unit {
    override fun invoke(text: String) {
        val key = AccessibilityStringHelper.concat(viewModel.scope2.scopeKey, viewModel.scope2.currentScope.searchScopeName)
        // When viewModel.repository is null, nothing is cleared and no reload happens.
        viewModel.repository?.let { repository ->
            viewModel.viewModelScope.launch {
                if (viewModel.scope2.scopeItems.isEmpty()) {
                    // The key is rebuilt here, so it reflects the scope when the coroutine runs
                    // rather than when invoke was called.
                    val currentKey = AccessibilityStringHelper.concat(viewModel.scope2.scopeKey, viewModel.scope2.currentScope.searchScopeName)
                    repository.clearPage(currentKey, text)
                }
                for (item in viewModel.scope2.scopeItems) {
                    repository.clearPage(key, text)
                }
                viewModel.loadCachedSearch()
            }
        }
    }
}
