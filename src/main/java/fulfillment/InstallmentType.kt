package fulfillment

/**
 * The installmentType or type of InstallmentsPaymentDetails and PriceDetails, read from JSON and
 * parcels by constant name. Only the fallback is named in the app.
 */
enum class InstallmentType {
    UNKNOWN
}
