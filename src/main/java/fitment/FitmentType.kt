package fitment

/**
 * The fitmentType of FitmentResult and FitmentViewConfig, read from JSON and parcels by constant
 * name. Only the fallback is named in the app.
 */
enum class FitmentType {
    UNKNOWN
}
