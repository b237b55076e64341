package cxo.fulfillment

/** The key of PriceDetailRow, read from JSON and parcels by constant name. */
enum class PriceKey {
    UNKNOWN
}
