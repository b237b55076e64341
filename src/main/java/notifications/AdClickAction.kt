package notifications

/**
 * The notification analytics delegate that [glass.platform.notifications.NotificationReceiver]
 * holds. The receiver builds and tracks the "notificationClicked" event itself (under the
 * delegate's log tag), so the delegate carries no state of its own.
 */
class AdClickAction
