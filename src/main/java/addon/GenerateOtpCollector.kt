package addon

/**
 * Types of a product's add-on service, matched by name ignoring case; a type that matches none is UNKNOWN.
 */
enum class GenerateOtpCollector {
    UNKNOWN,
}
