package notificationchannels

/**
 * The groups that the app's notification channels are listed under in the system settings.
 */
enum class NotificationChannelGroupType(val groupKey: String) {
    PROMOTIONS("promotions"),
    MEMBERSHIP("membership"),
    YOUR_ORDERS("your_orders"),
}
