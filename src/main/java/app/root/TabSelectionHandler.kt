/*
 * Forwards each count it receives to NotificationsPresenter as the badge count; INSTANCE is one
 * shared, stateless handler.
 */
package app.root

import app.module3.ApiRegistry
import app.notifications.presenter.NotificationsPresenter

internal class TabSelectionHandler : (Int) -> Unit {
    override fun invoke(count: Int) {
        ApiRegistry.getPlatformApi(NotificationsPresenter::class.java).setBadgeCount(count)
    }

    companion object {
        val INSTANCE = TabSelectionHandler()
    }
}
