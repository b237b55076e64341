package fulfillment

/**
 * The selection or selectionType of PickupStoreDetails, read from JSON and parcels by constant
 * name. Only the fallback is named in the app.
 */
enum class SelectionType {
    UNKNOWN
}
