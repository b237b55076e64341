package paymenterrors

/**
 * The value of SinglePaymentFormConfig, read from JSON and parcels by constant name. Only the
 * fallback is named in the app.
 */
enum class CustomErrorType {
    UNKNOWN
}
