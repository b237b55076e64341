package seller.notifications.settings

/**
 * The notification event whose status is to change, and the status to set.
 */
data class UpdateNotificationStatusParams(val eventId: String, val status: String)
