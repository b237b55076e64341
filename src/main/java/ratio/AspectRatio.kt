package ratio

/**
 * Aspect ratios that a config may name for its images, matched by name ignoring case.
 */
enum class AspectRatio {
    UNKNOWN,
}
