package cxo.fulfillment

/**
 * The shipMethod or shipMethod2 of ShipOptionGroup, read from JSON and parcels by constant name.
 */
enum class ShipMethod {
    UNKNOWN
}
