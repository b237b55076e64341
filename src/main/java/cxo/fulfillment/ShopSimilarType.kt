package cxo.fulfillment

/** The shopSimilar of Product, read from JSON and parcels by constant name. */
enum class ShopSimilarType {
    UNKNOWN
}
