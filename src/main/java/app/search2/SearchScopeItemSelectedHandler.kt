/*
 * Passes a scope selection to the view model's scope2 handler, then posts a StartSearchEvent built
 * from the text and false.
 */
package app.search2

import android.view.View
import app.search.state.StartSearchEvent

internal class SearchScopeItemSelectedHandler(
    private val viewModel: DraneToCacheViewModel
) : (String, List<String>, View) -> Unit {
    override fun invoke(text: String, scopes: List<String>, view: View) {
        viewModel.scope2.onSelection.invoke(view, text, scopes)

        // No event is posted when resultState or its startSearchEvent is null.
        viewModel.resultState?.let { resultState ->
            resultState.startSearchEvent?.postValue(StartSearchEvent(text, false))
        }
    }
}
