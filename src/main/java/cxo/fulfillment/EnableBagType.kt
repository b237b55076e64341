package cxo.fulfillment

/** The enableBag of AccessPoint, read from JSON and parcels by constant name. */
enum class EnableBagType {
    UNKNOWN
}
