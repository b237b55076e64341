package cxo.fulfillment

/** The staticMessageType of Product, read from JSON and parcels by constant name. */
enum class StaticMessageType {
    UNKNOWN
}
