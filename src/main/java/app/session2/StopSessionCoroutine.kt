/*
 * Coroutine block that, when launched, calls unsubscribeAll on the navigation API of the given
 * screen provider.
 */
package app.session2

import app.navigation9.ScreenProvider
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class StopSessionCoroutine(
    private val viewModel: LanleLorViewModel,
    private val screenProvider: ScreenProvider,
    private val forceRefresh: Boolean,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    // launch (LanleLorViewModel.setRefreshing) runs this block; the completion argument is unused.
    override suspend fun invoke(scope: CoroutineScope) = run2()

    /**
     * invoke forwards here, so launching the block and calling run2 directly do the same work.
     */
    suspend fun run2() {
        screenProvider.navApi().unsubscribeAll()
    }
}
