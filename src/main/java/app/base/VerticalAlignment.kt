package app.base

/** Where a module places an element vertically against its neighbours. */
enum class VerticalAlignment {
    TOP,
    CENTER,
    BOTTOM,
}
