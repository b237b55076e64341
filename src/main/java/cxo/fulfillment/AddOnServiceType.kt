package cxo.fulfillment

/** The serviceType of AddOnService, read from JSON and parcels by constant name. */
enum class AddOnServiceType {
    UNKNOWN
}
