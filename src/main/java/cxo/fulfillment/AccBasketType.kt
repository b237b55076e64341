package cxo.fulfillment

/** The accBasketType of FulfillmentGroup, read from JSON and parcels by constant name. */
enum class AccBasketType {
    UNKNOWN
}
