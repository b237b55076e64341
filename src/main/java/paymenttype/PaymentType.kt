package paymenttype

/**
 * The paymentType of PaymentMethod, read from JSON and parcels by constant name. Only the fallback
 * is named in the app.
 */
enum class PaymentType {
    UNKNOWN
}
