/*
 * Wraps a tab selection callback so that, while the screen view model reports loading, the unread
 * count is refreshed before the selection is forwarded.
 */
package app.navigation3

import app.module3.ApiRegistry
import app.messages.UnreadCountSource
import app.navigation6.NavigationId
import home.ScreenViewModel

class TabSelectionListener(private val callback: ((NavigationId) -> Unit)?) : (NavigationId) -> Unit {
    override fun invoke(item: NavigationId) {
        // A null callback also skips the refresh.
        if (callback == null) return

        val ongoingOrdersViewModel = ApiRegistry.getApi(ScreenViewModel::class.java)
        // A missing view model or unread source is skipped silently.
        if (ongoingOrdersViewModel?.isLoading() == true) {
            val unreadCountStorage = ApiRegistry.getApi(UnreadCountSource::class.java)
            unreadCountStorage?.refreshCount()
        }
        callback.invoke(item)
    }
}
