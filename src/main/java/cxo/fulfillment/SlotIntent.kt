package cxo.fulfillment

/** The slotIntent of FulfillmentGroup, read from JSON and parcels by constant name. */
enum class SlotIntent {
    UNKNOWN
}
