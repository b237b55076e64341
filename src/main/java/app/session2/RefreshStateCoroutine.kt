/*
 * Coroutine block that copies the navigation API's loading and refreshing states into the view
 * model's mutable loading and refreshing values.
 */
package app.session2

import app.module3.ApiRegistry
import app.navigation9.ScreenProvider
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class RefreshStateCoroutine(private val viewModel: LanleLorViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    // launch (LanleLorViewModel) runs this block; the completion argument it passes is unused.
    override suspend fun invoke(scope: CoroutineScope) = run2()

    suspend fun run2() {
        // The API is looked up in the global registry each time the block runs, not held by the
        // class.
        val api = ApiRegistry.get(ScreenProvider::class.java).navApi()
        viewModel.run {
            mutableLoading.value = api.loadingState()
            mutableRefreshing.value = api.refreshingState()
        }
    }
}
