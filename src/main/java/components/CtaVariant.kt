package components

/** The look of a configurable button: filled primary, outlined secondary or a plain link. */
enum class CtaVariant {
    PRIMARY,
    SECONDARY,
    LINK,
}
