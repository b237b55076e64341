package components

/** The size of a configurable button. */
enum class CtaSize {
    REGULAR,
    SMALL,
}
