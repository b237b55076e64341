/*
 * Wraps a notification supplier whose default always returns null.
 */
package app.message

data class MarketingMessageFactory(
    val externalFactory: () -> MarketingNotification? = { null}
) : MessageFactory()
