package checkout

/** The code of CheckoutableWarning, read from JSON and parcels by constant name. */
enum class WarningCode {
    UNKNOWN
}
