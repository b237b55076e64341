package cxo.fulfillment

/**
 * The itemPackaging of LineItem, read from JSON and parcels by constant name. Only the fallback is
 * named in the app.
 */
enum class ItemPackaging {
    UNKNOWN
}
