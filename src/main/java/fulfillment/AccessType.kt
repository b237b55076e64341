package fulfillment

/**
 * The accessType or accessTypeValue or accessTypes of LocationInput, NodeAccessType and
 * PickupChoice, read from JSON and parcels by constant name.
 */
enum class AccessType {
    UNKNOWN
}
