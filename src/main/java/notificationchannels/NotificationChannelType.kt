package notificationchannels

/**
 * The app's notification channels: the system channel id of each, and the group it is listed
 * under, if any.
 */
enum class NotificationChannelType(val channelId: String, val group: NotificationChannelGroupType?) {
    GENERAL("general", null),
    EVENTS_AND_SPECIALS("events_and_specials", NotificationChannelGroupType.PROMOTIONS),
    ORDER_UPDATES("order_updates", NotificationChannelGroupType.YOUR_ORDERS),
    PICKUP("pickup", NotificationChannelGroupType.YOUR_ORDERS),
    DELIVERY("delivery", NotificationChannelGroupType.YOUR_ORDERS),
    ACCOUNT_AND_RECEIPTS("account_and_receipts", null),
    PHARMACY_ORDER_STATUS("pharmacy_order_status", NotificationChannelGroupType.YOUR_ORDERS),
    WPLUS_MEMBERSHIP("wplus_membership", NotificationChannelGroupType.MEMBERSHIP),
    FUEL("fuel", NotificationChannelGroupType.MEMBERSHIP),
    HELP_AND_SUPPORT("help_and_support", null),
    EXTENDED_REALITY("extended_reality", null),
    EV_LIVE_ACTIVITY("ev_live_activity", null),
}
