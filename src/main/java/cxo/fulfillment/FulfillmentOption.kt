package cxo.fulfillment

/**
 * The availableFulfillmentOptions or cartAvailableFulfillmentOptions or fulfillmentOption of
 * AccessPoint, ClientServiceSlot, DroneDeliverySlot and other models, read from JSON and parcels
 * by constant name.
 */
enum class FulfillmentOption {
    UNKNOWN
}
