package cxo.fulfillment

/**
 * The defaultMode or selectedMode of FulfillmentGroup, read from JSON and parcels by constant
 * name.
 */
enum class FulfillmentMode {
    COLLAPSED
}
