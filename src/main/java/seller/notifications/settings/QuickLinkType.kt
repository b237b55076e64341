package seller.notifications.settings

/**
 * The kinds of seller notifications: the ones with a quick link on the notification settings
 * screen, and the review and promotion categories that notification cards are titled by.
 */
enum class QuickLinkType {
    LOW_STOCK_ITEMS,
    UNREAD_MESSAGES,
    LATE_SHIPMENT,
    REJECTED_ORDER,
    TOMORROW_SHIPMENT,
    RATINGS,
    REVIEWS,
    QNA,
    PROMOTIONS;

    companion object {
        /** The kind of a notification's event type, ignoring case; null for any other type. */
        fun fromType(type: String): QuickLinkType? = entries.firstOrNull { it.name.equals(type, ignoreCase = true) }
    }
}
