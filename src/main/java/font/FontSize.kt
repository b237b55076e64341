package font

/**
 * Font sizes that a tempo config may give a text, matched by name ignoring case.
 */
enum class FontSize {
    Small,
    Medium,
    Large,
}
