package cxo.fulfillment

/** The itemGroupType of ACCFulfillmentGroup, read from JSON and parcels by constant name. */
enum class ItemGroupType {
    UNKNOWN
}
