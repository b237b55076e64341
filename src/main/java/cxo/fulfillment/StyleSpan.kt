package cxo.fulfillment

/**
 * The checkoutMessageCode or checkoutMessageCode0 of CheckoutMessage, read from JSON and parcels
 * by constant name.
 */
enum class StyleSpan {
    UNKNOWN
}
