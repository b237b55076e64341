package partnersearch2

import app.search.Debouncer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineDispatcher

class DebouncedSearchFactory(
    private val viewModel: DraneToViewModel,
    private val scope: CoroutineDispatcher,
) : () -> Debouncer {
    /** The debounced action: the view model's partner search for the typed query. */
    private val search: suspend (String) -> Unit = { query -> viewModel.searchSuspend(query) }

    /**
     * Search actions wait 500 milliseconds of quiet before firing, run in the view model scope on
     * the given dispatcher.
     */
    override fun invoke(): Debouncer = Debouncer(
        viewModel.scope, scope, search as (String, Continuation<Unit>) -> Any?, 500L,
    )
}
