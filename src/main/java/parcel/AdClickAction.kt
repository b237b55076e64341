package parcel

/** The bannerType of ModuleSettings, read from JSON and parcels by constant name. */
enum class AdClickAction {
    UNKNOWN
}
