package cxo.fulfillment

/**
 * The type of SellerGroup, read from JSON and parcels by constant name. Only the fallback is named
 * in the app.
 */
enum class SellerType {
    UNKNOWN
}
