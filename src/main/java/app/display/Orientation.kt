package app.display

/**
 * The direction in which a carousel scrolls, matched by name from its config; anything else is
 * HORIZONTAL.
 */
enum class Orientation {
    HORIZONTAL,
    VERTICAL,
}
