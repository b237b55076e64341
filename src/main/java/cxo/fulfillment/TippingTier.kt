package cxo.fulfillment

/**
 * The tier of TippingDetails, read from JSON and parcels by constant name. Only the fallback is
 * named in the app.
 */
enum class TippingTier {
    UNKNOWN
}
