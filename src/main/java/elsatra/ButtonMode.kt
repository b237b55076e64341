package elsatra

/**
 * The buttonMode of AddOnServicesDetailsSelectionModel, read from JSON and parcels by constant
 * name. Only the fallback is named in the app.
 */
enum class ButtonMode {
    UNKNOWN
}
