package inventory

/**
 * A stock status that the WFS inventory list can be narrowed to, with the value that the query
 * sends for it.
 */
enum class InventoryStatus(val value: String) {
    IN_STOCK("IN_STOCK"),
    AT_RISK("AT_RISK"),
    OOS("OOS"),
}
