package cxo.fulfillment

/** The groupType of AddOnServiceGroup, read from JSON and parcels by constant name. */
enum class AddOnServiceGroupType {
    UNKNOWN
}
