package cxo.fulfillment

/**
 * The slaTier of DeliveryOption, read from JSON and parcels by constant name. Only the fallback is
 * named in the app.
 */
enum class SlaTier {
    UNKNOWN
}
