package cxo.fulfillment

/**
 * The availabilityStatus or productAvailabilityStatus of NodeDetail, Product and Variant, read
 * from JSON and parcels by constant name.
 */
enum class AvailabilityStatus {
    UNKNOWN
}
