package cxo.fulfillment

/**
 * The _type or type of CartItemAttributesInput and LineItemAttributes, read from JSON and parcels
 * by constant name.
 */
enum class LineItemType {
    TIRE_INSTALLATION,
    MEMBERSHIP,
    CAKES,
    FLOWER,
    UNKNOWN
}
