package tracking

/**
 * The fitmentLicensePlateStatus of FitmentVehicleLicensePlateResponse, read from JSON and parcels
 * by constant name. Only the fallback is named in the app.
 */
enum class AdClickAction {
    UNKNOWN
}
