package cxo.fulfillment

/**
 * The slotIndicator of ClientServiceSlot, DroneDeliverySlot, DynamicExpressSlot and other models,
 * read from JSON and parcels by constant name.
 */
enum class SlotIndicator {
    UNKNOWN
}
