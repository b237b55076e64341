package seller.notifications.settings

import android.net.Uri
import app.data.SellerDataSource
import app.module3.ApiRegistry
import com.miroro.glass.seller.notifications.service.SellerNotification
import seller.subscriptions.SellerUpdateNotificationStatusRequest
import seller.subscriptions.SellerUpdateNotificationStatusRequestItem

/**
 * Sends a notification's new status (read, unread) to the notification service and, once it is
 * stored, shows it on the card at [position]. A tap on a card (no toggle) then opens the
 * notification's link.
 */
class UpdateNotificationStatusAction {

    suspend fun execute(
        params: UpdateNotificationStatusParams,
        viewModel: NotificationsViewModel,
        notification: SellerNotification,
        position: Int,
        status: String,
        shouldToggleNotificationStatus: Boolean
    ) {
        val request = SellerUpdateNotificationStatusRequest(
            listOf(SellerUpdateNotificationStatusRequestItem(params.eventId, notification.eventIdList, params.status))
        )
        val result = ApiRegistry.requireApi(SellerDataSource::class.java)
            .createDetail(viewModel.entries, request)
            .execute()
        if (result.isSuccess()) {
            // position counts notifications only; the same card is found in the loaded list by
            // identity.
            val index = viewModel.loadedItems.indexOf(notification)
            if (index >= 0) {
                viewModel.loadedItems[index] = notification.copy(status = status)
                viewModel.notifyChanges()
            }
            val link = notification.redirectUrl
            if (!shouldToggleNotificationStatus && !link.isNullOrEmpty()) {
                viewModel.handleDeepLink(true, Uri.parse(link))
            }
        } else {
            result.error()?.let { viewModel.handleFailure(it) }
        }
    }
}
