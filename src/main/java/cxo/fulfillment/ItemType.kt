package cxo.fulfillment

/**
 * The itemType or itemTypeV2 of LineItem, LineItemType, Product and other models, read from JSON
 * and parcels by constant name.
 */
enum class ItemType {
    WIRELESS_POSTPAID
}
