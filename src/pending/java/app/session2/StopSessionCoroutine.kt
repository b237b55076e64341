package app.session2

import app.navigation9.ScreenProvider

class StopSessionCoroutine(
    private val viewModel: LanleLorViewModel,
    private val screenProvider: ScreenProvider,
    private val forceRefresh: Boolean
) {
    suspend fun run2() {
        // Drops every subscription at once; forceRefresh has no effect on this call.
        screenProvider.navApi().unsubscribeAll()
    }
}
