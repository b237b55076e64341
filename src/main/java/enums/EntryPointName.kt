package enums

/** The entryPointName of EntryPoint, read from JSON and parcels by constant name. */
enum class EntryPointName {
    UNKNOWN
}
