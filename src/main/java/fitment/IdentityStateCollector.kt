package fitment

/**
 * Fitment types of a product, matched by name ignoring case; a type that matches none is UNKNOWN.
 */
enum class IdentityStateCollector {
    UNKNOWN,
}
