package cxo.fulfillment

/** The state of PromoDiscount, read from JSON and parcels by constant name. */
enum class PromoState {
    UNKNOWN
}
