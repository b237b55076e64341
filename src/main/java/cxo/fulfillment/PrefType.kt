package cxo.fulfillment

/** The prefType of LineItem, read from JSON and parcels by constant name. */
enum class PrefType {
    UNKNOWN
}
