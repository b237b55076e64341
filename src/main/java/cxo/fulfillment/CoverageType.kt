package cxo.fulfillment

/**
 * The coverageType of CoverageInfo, read from JSON and parcels by constant name. Only the fallback
 * is named in the app.
 */
enum class CoverageType {
    UNKNOWN
}
