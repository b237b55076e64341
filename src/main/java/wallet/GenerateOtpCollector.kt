package wallet

/**
 * The status of OnePayWalletSignupFlowResult, read from JSON and parcels by constant name. Only
 * the fallback is named in the app.
 */
enum class GenerateOtpCollector {
    UNKNOWN
}
