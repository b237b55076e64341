package types

/**
 * The replacementType of CheckoutBuyNowConfigSubscriptionFlags, read from JSON and parcels by
 * constant name.
 */
enum class ReplacementType {
    ONE_TIME_REPLACEMENT
}
