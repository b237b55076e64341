package tracking

/**
 * The fitmentActionType of FitmentAutoVehicle, read from JSON and parcels by constant name. Only
 * the fallback is named in the app.
 */
enum class IdentityStateCollector {
    UNKNOWN
}
