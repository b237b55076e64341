package checkout

/** The code of CheckoutableError, read from JSON and parcels by constant name. */
enum class ErrorCode {
    UNKNOWN
}
