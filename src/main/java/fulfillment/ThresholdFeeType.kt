package fulfillment

/**
 * The thresholdFeeType of FeeThresholdMessagingDetails, read from JSON and parcels by constant
 * name. Only the fallback is named in the app.
 */
enum class ThresholdFeeType {
    UNKNOWN
}
