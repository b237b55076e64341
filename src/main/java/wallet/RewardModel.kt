package wallet

/**
 * The result of OnePayWalletManageFlowResult, read from JSON and parcels by constant name. Only
 * the fallback is named in the app.
 */
enum class RewardModel {
    UNKNOWN
}
