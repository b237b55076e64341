package fulfillment

/**
 * The currentSelection or requestedSelection of FulfillmentSourcingDetails, read from JSON and
 * parcels by constant name. Only the fallback is named in the app.
 */
enum class FulfillmentSelection {
    UNKNOWN
}
