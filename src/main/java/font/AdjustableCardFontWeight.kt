package font

/**
 * Font weights that a tempo config may give a text, matched by name ignoring case.
 */
enum class AdjustableCardFontWeight {
    Regular,
    Bold,
}
