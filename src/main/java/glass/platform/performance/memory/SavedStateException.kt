package glass.platform.performance.memory

/**
 * Thrown when a fragment writes too much data into its saved state.
 */
internal class SavedStateException(message: String): RuntimeException(message)
