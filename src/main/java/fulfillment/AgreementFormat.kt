package fulfillment

/**
 * The format of Agreement, read from JSON and parcels by constant name. Only the fallback is named
 * in the app.
 */
enum class AgreementFormat {
    UNKNOWN
}
