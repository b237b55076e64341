package checkout

/** The category of CheckoutableErrorAttributes, read from JSON and parcels by constant name. */
enum class ErrorCategory {
    UNKNOWN
}
