package query

/**
 * A filter of the WFS inventory list, with the name of the query parameter that sends it.
 */
enum class InventoryQueryKey(@JvmField val paramName: String) {
    ITEM_ID("itemId"),
    ITEM_NAME("itemName"),
    GTIN("gtin"),
    SKU("sku"),
    SKU_STATUS("skuStatus"),
    ITEM_TYPE_SELECTED("itemTypeSelected"),
    KIT_COMP_TYPE("kitCompType"),
}
