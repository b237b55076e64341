package cxo.fulfillment

/** The type of Donations, read from JSON and parcels by constant name. */
enum class DonationType {
    UNKNOWN
}
