package style

/**
 * Background styles of the horizontal top navigation, matched by name ignoring case.
 */
enum class BackgroundStyle {
    Default,
}
