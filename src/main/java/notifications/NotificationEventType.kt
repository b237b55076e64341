package notifications

/**
 * What happened to a posted notification, as its intents report it: tapped, swiped away, or an
 * action that the receiver does not know.
 */
enum class NotificationEventType {
    CLICKED,
    DISMISSED,
    UNKNOWN,
}
