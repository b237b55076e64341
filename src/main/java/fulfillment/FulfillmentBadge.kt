package fulfillment

/**
 * The fulfillmentBadge of FulfillmentSourcingDetails, read from JSON and parcels by constant name.
 * Only the fallback is named in the app.
 */
enum class FulfillmentBadge {
    UNKNOWN
}
