package fulfillment

/**
 * The addressType of DeliveryInstructionDetails and InvoiceAddress, read from JSON and parcels by
 * constant name. Only the fallback is named in the app.
 */
enum class AddressType {
    UNKNOWN
}
