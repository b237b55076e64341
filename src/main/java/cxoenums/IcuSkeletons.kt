package cxoenums

/**
 * The defaultMode of AffirmGroup, read from JSON and parcels by constant name. Only the fallback
 * is named in the app.
 */
enum class IcuSkeletons {
    UNKNOWN
}
