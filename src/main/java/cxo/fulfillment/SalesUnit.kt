package cxo.fulfillment

/**
 * The orderedSalesUnit or salesUnitType of LineItem, Product and SavedForLaterLineItem, read from
 * JSON and parcels by constant name.
 */
enum class SalesUnit {
    EACH,
    WEIGHT,
    EACH_WEIGHT,
    UNKNOWN
}
