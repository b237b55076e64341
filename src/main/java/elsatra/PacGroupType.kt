package elsatra

/**
 * The groupType or serviceSubType of PacAddOnServiceData and PacAddOnServiceGroup, read from JSON
 * and parcels by constant name. Only the fallback is named in the app.
 */
enum class PacGroupType {
    UNKNOWN
}
