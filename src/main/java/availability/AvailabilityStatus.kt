package availability

/**
 * Availability of a product or of one of its variants, matched by name from the status string
 * that the server sends.
 */
enum class AvailabilityStatus {
    IN_STOCK,
    OUT_OF_STOCK,
    NOT_AVAILABLE,
    UNKNOWN,
}
