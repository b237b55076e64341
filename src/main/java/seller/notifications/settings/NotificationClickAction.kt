package seller.notifications.settings

/**
 * A click marks the notification read ("READ", the status that a tap on a card sends), and the
 * click always asks for the status to be toggled.
 */
class NotificationClickAction(private val viewModel: NotificationsViewModel, private val position: Int, private val notificationId: String) : () -> Unit {
    override fun invoke() {
        viewModel.fetchNotificationDetails(position, "READ", shouldToggleNotificationStatus = true)
    }
}
