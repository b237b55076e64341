package app.sections

/**
 * How a product collection grows: not at all ([NONE]), by a "load more" control, by infinite
 * scrolling, or shown at a fixed size.
 */
enum class ControlMode {
    NONE,
    LOAD_MORE,
    INFINITE_SCROLL,
    FIXED_SIZE,
}
