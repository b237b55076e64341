package wallet

/**
 * The result of OnePayWalletSignupFlowResult, read from JSON and parcels by constant name. Only
 * the fallback is named in the app.
 */
enum class OtpViewModel {
    UNKNOWN
}
