/*
 * Declares no fields or methods, so it holds no constants.
 */
package notifications;

public final class NotificationConstants {
}
