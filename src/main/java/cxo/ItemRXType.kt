package cxo

/**
 * The itemRXType of RXDetails and SavedForLaterLineItem, read from JSON and parcels by constant
 * name.
 */
enum class ItemRXType {
    UNKNOWN
}
