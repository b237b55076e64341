package addon

/**
 * Group types of a product's add-on services, matched by name ignoring case; a type that matches none is UNKNOWN.
 */
enum class IdentityStateCollector {
    UNKNOWN,
}
