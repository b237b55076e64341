package partnersearch2

import app.search.Debouncer
import kotlinx.coroutines.CoroutineDispatcher

class DebouncedSearchFactory(
    private val viewModel: DraneToViewModel,
    private val scope: CoroutineDispatcher,
) : () -> Debouncer {
    /**
     * Search actions wait 500 milliseconds of quiet before firing, run in the view model scope on
     * the given dispatcher.
     */
    override fun invoke(): Debouncer = Debouncer(
        viewModel.scope, scope, viewModel.actions, 500L,
    )
}
