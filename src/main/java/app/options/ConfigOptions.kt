package app.options

/**
 * The push notification options of the seller center configuration, registered by
 * PushNotificationModule.
 */
interface ConfigOptions {
    /** Whether a push goes to the notification channel that its payload names. */
    fun isEnabled(): Boolean
}
