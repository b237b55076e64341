package seller.notifications.settings

/**
 * The notificationId is passed on as the status argument of fetchNotificationDetails, and the
 * click always asks for the status to be toggled.
 */
class NotificationClickAction(private val viewModel: NotificationsViewModel, private val position: Int, private val notificationId: String) : () -> Unit {
    override fun invoke() {
        viewModel.fetchNotificationDetails(position, notificationId, shouldToggleNotificationStatus = true)
    }
}
