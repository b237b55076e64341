package home

/**
 * Which PIN operation a PIN screen runs: creating a new PIN or verifying the one the user has.
 * Parcelled by name (see PinContext).
 */
enum class PinPageState {
    CREATE,
    VERIFY,
}
