package fulfillment

/**
 * The intent of Fulfillment, read from JSON and parcels by constant name. The constants are the
 * values of the schema enum of the same name.
 */
enum class FulfillmentIntent {
    DELIVERY,
    DIGITAL,
    HOT_DELIVERY,
    INSTORE_PURCHASE,
    PICKUP,
    SHIPPING,
    UNKNOWN
}
