package seller.subscriptions

/**
 * Updates the status of one or more notification ids.
 *
 * @property [eventId] Id of the notification event
 * @property [eventIdList] List of eventIds
 * @property [status] New status for the notification.
 */
data class SellerUpdateNotificationStatusRequestItem(
    val eventId: String,
    val eventIdList: List<String>?,
    val status: String,
)
