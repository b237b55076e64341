package elsatra

/** The accessPointType of PacNodeCapability, read from JSON and parcels by constant name. */
enum class PacAccessPointType {
    UNKNOWN
}
