package fulfillment

/**
 * The accessMode or accessModeValue of PickupChoice, read from JSON and parcels by constant name.
 */
enum class AccessMode {
    UNKNOWN
}
