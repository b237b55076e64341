package checkout

/**
 * The allowedPaymentGroupTypes of PurchaseContract, read from JSON and parcels by constant name.
 * Only the fallback is named in the app.
 */
enum class PaymentGroupType {
    UNKNOWN
}
