package fulfillment

/** The code of AddOnServiceError, read from JSON and parcels by constant name. */
enum class AddOnServiceErrorCode {
    UNKNOWN
}
