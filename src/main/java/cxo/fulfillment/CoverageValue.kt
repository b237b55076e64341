package cxo.fulfillment

/**
 * The coverage of CoverageInfo, read from JSON and parcels by constant name. Only the fallback is
 * named in the app.
 */
enum class CoverageValue {
    UNKNOWN
}
