package seller.feedback4

/**
 * A moment at which the app may ask the seller for feedback; [key] names it in the feedback
 * settings' list of enabled triggers.
 */
enum class LoadTrigger(val key: String) {
    AUTO_HOME_PAGE("autoHomePage"),
    ORDER_SHIPPED("orderShipped"),
    CUSTOMER_REPLIED("customerReplied"),
    INVENTORY_UPDATE("inventoryUpdate"),
    PRICE_UPDATE("priceUpdate"),
}
