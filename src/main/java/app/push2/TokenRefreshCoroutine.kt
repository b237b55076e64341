/*
 * Reacts to each token published on a text flow from the registry. Null tokens are skipped. For a
 * non-null token, when the screen view model reports loading, its title, if it has one, goes to
 * saveSelection; otherwise the registrar is refreshed.
 */
package app.push2

import app.module3.ApiRegistry
import app.fcm.TextFlowHolder
import home.ScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class TokenRefreshCoroutine(private val repository: PushNotificationRegistrar) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // collect suspends here, so invoke returns only when the text flow completes or the
        // calling coroutine is cancelled.
        ApiRegistry.requireApi(TextFlowHolder::class.java)
            .getTextFlow()
            .collect(TokenRefreshCollector(repository))
    }

    class TokenRefreshCollector(private val repository: PushNotificationRegistrar) : FlowCollector<String?> {
        override suspend fun emit(token: String?) {
            token?.let {
                if (ApiRegistry.getPlatformApi(ScreenViewModel::class.java).isLoading()) {
                    // If the title is null while loading, neither saveSelection nor refresh runs
                    // for this token.
                    ApiRegistry.getPlatformApi(ScreenViewModel::class.java).getTitle()?.let {
                        repository.saveSelection(
                            it
                        )
                    }
                } else {
                    repository.refresh()
                }
            }
        }
    }
}
