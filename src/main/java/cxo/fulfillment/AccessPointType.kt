package cxo.fulfillment

/** The accessPointType of NodeCapability, read from JSON and parcels by constant name. */
enum class AccessPointType {
    UNKNOWN
}
