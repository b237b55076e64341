package enums

/**
 * Background colours of the club membership alert's footer, matched by name ignoring case.
 */
enum class BackgroundColor {
    UNKNOWN,
}
