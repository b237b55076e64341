package seller.notifications.settings

/**
 * Orders the notification list can be requested in; sortKey is the order the notifications
 * request sends (PullEventsInput.order).
 */
enum class SortOrder(val sortKey: String) {
    DESC("DESC"),
    PRIORITY("PRIORITY"),
}
