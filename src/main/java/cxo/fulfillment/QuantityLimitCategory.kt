package cxo.fulfillment

/**
 * The quantityLimitCategory of ItemPolicyQuantityLimit, read from JSON and parcels by constant
 * name. Only the fallback is named in the app.
 */
enum class QuantityLimitCategory {
    UNKNOWN
}
