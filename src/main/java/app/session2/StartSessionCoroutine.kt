/*
 * Running it calls subscribeToAllVerified on the navigation API obtained from the given screen
 * provider.
 */
package app.session2

import app.navigation9.ScreenProvider

class StartSessionCoroutine(
    private val viewModel: LanleLorViewModel,
    private val screenProvider: ScreenProvider,
    private val forceRefresh: Boolean
) {
    suspend fun run2() {
        screenProvider.navApi().subscribeToAllVerified()
    }
}
