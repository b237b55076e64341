package fulfillment

/**
 * The availableDeliveryOptions or deliveryOption or option of DeliveryDetails and
 * DeliveryInstructionDetails, read from JSON and parcels by constant name.
 */
enum class RawStyledString {
    MEET_AT_DOOR,
    UNKNOWN
}
