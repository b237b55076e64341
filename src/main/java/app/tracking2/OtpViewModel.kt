package app.tracking2

/**
 * The fitmentViewState of FitmentViewConfig, read from JSON and parcels by constant name. Only the
 * fallback is named in the app.
 */
enum class OtpViewModel {
    UNKNOWN
}
