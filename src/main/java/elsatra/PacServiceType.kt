package elsatra

/**
 * The serviceType of PacAddOnService and PacAddOnServiceData, read from JSON and parcels by
 * constant name. Only the fallback is named in the app.
 */
enum class PacServiceType {
    UNKNOWN
}
