package cxo.fulfillment

/**
 * The annualEventPromiseMessage of FulfillmentGroup and LineItem, read from JSON and parcels by
 * constant name. Only the fallback is named in the app.
 */
enum class AnnualEventPromiseType {
    UNKNOWN
}
