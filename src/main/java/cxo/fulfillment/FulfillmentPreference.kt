package cxo.fulfillment

/**
 * The fulfillmentPreference of CartItem, FulfillmentDetails and LineItem, read from JSON and
 * parcels by constant name. Only the fallback is named in the app.
 */
enum class FulfillmentPreference {
    UNKNOWN
}
