package businesspayments

/**
 * The businessPaymentMethodType of LaunchingFragmentParams, read from JSON and parcels by constant
 * name. Only the fallback is named in the app.
 */
enum class BusinessPaymentMethodType {
    UNKNOWN
}
